package ixlavik.zotye.app.android.ui.fragment;

/**
 * Buttons of AlertDialogFragment.
 */
public interface DialogClickListener {

	/** 确定，带输入的内容 */
	void doPositiveClick(String inputText);

	/** 取消 */
	void doCancelClick();
}
