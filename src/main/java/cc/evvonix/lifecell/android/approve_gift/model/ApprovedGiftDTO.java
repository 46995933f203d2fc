package cc.evvonix.lifecell.android.approve_gift.model;

import java.io.Serializable;

/**
 * A gift request after the manager's decision, listed by GiftStatusListActivity. It has no
 * members yet.
 */
public class ApprovedGiftDTO implements Serializable {
}
