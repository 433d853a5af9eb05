/*
 * Empty class with no fields or methods; instances carry only their type.
 */
package ixlavik.zotye.app.android.entity;

public class EventBusEntity {

}
