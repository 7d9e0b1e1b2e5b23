/*
 * Non-cancelable progress dialog that shows a custom layout with a message. The message is kept in
 * mMessage so it can be set before the view exists.
 */
package com.app.bribedor.dialogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.app.bribedor.R;

/**
 * This is custom Progress
 */
public class CustomProgressDialog extends ProgressDialog {

	public static final String DEBUG_TAG="CustomProgressDialog";
	String mMessage;
	private Context mContext;
	private TextView progressMessage;

	public CustomProgressDialog(Context context, String msg) {
		// Applies CustomAlertDialogStyle as the dialog theme.
		super(context, R.style.CustomAlertDialogStyle);
		mMessage = msg;
		mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dlg_custom_progressbar);
		this.setCancelable(false);
		progressMessage = (TextView) findViewById(R.id.progressMessage);
		progressMessage.setText(mMessage);
	}

	/**
	 * Updates the visible text, so it must only be called after onCreate has bound
	 * progressMessage.
	 */
	public void setMessage(String msg){
		mMessage = msg;
		progressMessage.setText(mMessage);
	}
}
