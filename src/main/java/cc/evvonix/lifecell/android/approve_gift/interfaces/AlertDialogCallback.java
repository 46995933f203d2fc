package cc.evvonix.lifecell.android.approve_gift.interfaces;

/**
 * Answer of a yes/no confirmation dialog (CommonUtilities.dialogConfirmation).
 */
public interface AlertDialogCallback {

    /**
     * @param confirmed true for the positive button, false for the negative one
     */
    void alertDialogCallback(boolean confirmed);
}
