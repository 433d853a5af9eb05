package ixlavik.zotye.app.android.model.response.message;

import java.io.Serializable;

/**
 * Reply to the unread message count query.
 */
public class PayloadMessageCount implements Serializable {
}
