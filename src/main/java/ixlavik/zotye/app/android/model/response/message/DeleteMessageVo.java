/*
 * Delete-message reply that adds no fields, reusing everything from ControlResponse.
 */
package ixlavik.zotye.app.android.model.response.message;

import ixlavik.zotye.app.android.model.response.control.ControlResponse;

public class DeleteMessageVo extends ControlResponse{

}
