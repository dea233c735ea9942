/*
 * Wraps a PopupWindow around a layout inflated from the host activity. It adds helpers to show the
 * popup at the bottom, top or centre, or as a dropdown, to set text and click listeners on its
 * child views, and to change the activity window's alpha behind it. Subclasses hook in through
 * update(String), which is called when the popup is shown, and through onDismissEvent. On
 * dismissal the code runs onDismissEvent, restores full alpha unless isShowBack is set, then calls
 * closePager.
 */
package com.belrebex.minisinglesdk.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

public class BasePopupWindow {
	/**
	 * When true, showAtBottom, showAtCenter and the dismiss listener leave the window alpha alone.
	 */
	private  boolean isShowBack = false;
	protected PopupWindow popupWindow;
	protected Activity mActivity;
	protected View view;

	private OnClickListener mOnClickListener;
	protected String mMsg = "";
	/**
	 * When false, the next dismissal skips the close listener; closePager then sets it back to
	 * true.
	 */
	private boolean isValid = true;
	public BasePopupWindow(Context context, int resourceId,int width,int height,boolean isFocus) {
		// The cast throws if the context is not an Activity; a null context leaves view null.
		mActivity = (Activity) context;
		if (mActivity!=null)
			view = mActivity.getLayoutInflater().inflate(resourceId, null, false);

		 // If either dimension is zero, the popup falls back to full width and wrap-content
		 // height; for example, (300, 0) gives MATCH_PARENT by WRAP_CONTENT.
		 if (width!=0&&height!=0)
			 popupWindow = new PopupWindow(view,width, height);
		 else
			 popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
					 LayoutParams.WRAP_CONTENT);

		// A background drawable is set only for a focusable popup; on older Android releases this
		// is what lets outside touches dismiss it.
		if (isFocus)
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				onDismissEvent();
				if (!isShowBack)
					setBackgroundAlpha(1.0f);
				closePager();
			}
		});

		// Resize mode lets the soft keyboard shrink the popup rather than cover its inputs.
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popupWindow.setFocusable(isFocus);
		popupWindow.setOutsideTouchable(isFocus);
		popupWindow.update();
	}

	public BasePopupWindow(Context context, int resourceId,boolean isFocus) {
		this(context,resourceId,0,0,isFocus);
	}

	/**
	 * 设置背景透明
	 */
	protected void setBackgroundAlpha(float alpha) {
		// The alpha applies to the whole activity window: showAtBottom sets 0.4 and dismissal
		// restores 1.0. FLAG_DIM_BEHIND stays added after the alpha is restored.
		WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
		lp.alpha = alpha;
		mActivity.getWindow().setAttributes(lp);
		mActivity.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}


	public void dimBackground (final float from, final float to){
		final Window window = mActivity.getWindow();
		ValueAnimator alphaAnimator = ValueAnimator.ofFloat(from, to);
		// A zero duration makes the animator jump straight to 'to'; for example, dimBackground(1f,
		// 0.5f) leaves the window at alpha 0.5.
		alphaAnimator.setDuration(0);
		alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				WindowManager.LayoutParams params = window.getAttributes();
				params.alpha = (Float) animation.getAnimatedValue();
				window.setAttributes(params);
			}

		});
		alphaAnimator.start();
	}

	public View getView() {
		return view;
	}

	protected void update(String msg){};

	public void dismiss(){
		// Runs before the popup's own dismiss listener, so the window is at alpha 1 even when
		// isShowBack is set.
		dimBackground(0.5f,1f);
		popupWindow.dismiss();
	}

	public void setOnClickListener(int resourceId, OnClickListener onClickListener) {
		View view = this.view.findViewById(resourceId);
		if (view==null)
			return;
		view.setOnClickListener(onClickListener);
	}

	public void showAtBottom(View view,String msg){
		if (!isShowBack)
			setBackgroundAlpha(0.4f);
		this.update(msg);
		popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}


	public void showAtTop(View view){
		// Animating from 0.5 to 1 ends at full opacity, so the window is not darkened while the
		// popup shows.
		dimBackground(0.5f,1f);
		this.update("");
		popupWindow.showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	public void showAsDropDown(View view){
		// Unlike the other show methods, this one shows the popup before update("") runs.
		popupWindow.showAsDropDown(view);
		this.update("");
	}

	public void showAsDropDown(View view,int xoff, int yoff){
		dimBackground(0.5f,1f);
		this.update("");
		popupWindow.showAsDropDown(view,xoff,yoff);
	}

	/**
	 * Only later alpha changes use the new activity; the inflated view and the popup keep the
	 * original one.
	 */
	public void update(Context context){
		mActivity = (Activity) context;
	}

	public void showAtCenter(View view){
		if (!isShowBack)
			dimBackground(1f,0.5f);
		this.update("");
		popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
	}

	public void setText(int resourceId, String text) {
		View view =  this.view.findViewById(resourceId);
		if (view==null)
			return;
		// Button and EditText both extend TextView, so the first matching branch sets the text;
		// views that are not TextViews are left unchanged.
		if (view instanceof Button) {
			((Button)view).setText(text);
		}
		else if (view instanceof TextView) {
			((TextView) view).setText(text);
		}
		else if (view instanceof EditText) {
			((EditText) view).setText(text);
		}
	}

	public void setText(int resourceId, int resid) {
		View view =  this.view.findViewById(resourceId);
		if (view==null)
			return;
		if (view instanceof Button) {
			((Button)view).setText(resid);
		}
		else if (view instanceof TextView) {
			((TextView) view).setText(resid);
		}
		else if (view instanceof EditText) {
			((EditText) view).setText(resid);
		}
	}

	public void setOnClosePagerListener (OnClickListener onClickListener){
		mOnClickListener = onClickListener;
	}

	public void setOnClosePagerListener (boolean isValid){
		this.isValid = isValid;
	}

	public void setIsShowBack(boolean isShowBack) {
		this.isShowBack = isShowBack;
	}

	private void closePager(){
		// Example: after setOnClosePagerListener(false), the next dismissal skips the listener and
		// re-arms isValid, and the dismissal after that calls it.
		if (mOnClickListener!=null && isValid)
			mOnClickListener.onClick(view);
		else
			isValid = true;
	}


	public boolean isShowing() {
		return popupWindow.isShowing();
	}

	public void onDismissEvent(){}

}
