package ixlavik.zotye.app.android.entity;

/**
 * A traffic violation row.
 */
public class BreakRulesEntity {
}
