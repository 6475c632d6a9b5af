/*
 * A RelativeLayout that stacks three centered status views (an indeterminate progress bar, a "no
 * items" text and an inflated error layout) over a main content view supplied from outside. Each
 * show or set method first hides every child of this layout, then hides the main content when a
 * status view is being turned on, and finally shows the one requested view. The error state also
 * wires the layout's try-again button to an ErrorIndicatorListener, which is kept so that later
 * calls without a listener reuse it. setMainContent must be called before showMainContent;
 * otherwise only a warning is logged.
 */
package com.talbevio.market.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talbevio.market.R;

public class StatusWidget extends RelativeLayout  {

	private static final String TAG = StatusWidget.class.getSimpleName();

	private ProgressBar progressLoading;
	private TextView txtEmptyContent;
	private LinearLayout errorContent;
	/**
	 * Not created here: it is set through setMainContent and only switched between VISIBLE and
	 * INVISIBLE, so it keeps its space in the layout while a status view covers it.
	 */
	private View mainContent;
	/**
	 * Holds the listener from the last two-argument setErrorViewVisible call, which the
	 * one-argument overload reuses; null leaves the try-again button without a click handler.
	 */
	private ErrorIndicatorListener errorIndicatorListener;

	public StatusWidget(Context context) {
		super(context);
		initViews(context);
	}

	public StatusWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public StatusWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	/**
	 * All three constructors end here, so every instance gets the same three children, each GONE
	 * and centered on top of the others, added in the order progress, empty text, error.
	 */
	private void initViews(Context context) {
		// add progress bar
		progressLoading = new ProgressBar(context);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		progressLoading.setLayoutParams(params);
		progressLoading.setVisibility(View.GONE);
		progressLoading.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progressbar_indeterminate));
		addView(progressLoading);

		// add empty items indicator
		LayoutParams paramsEmptyIndicator = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		paramsEmptyIndicator.addRule(RelativeLayout.CENTER_IN_PARENT);
		txtEmptyContent = new TextView(context);
		txtEmptyContent.setLayoutParams(paramsEmptyIndicator);
		txtEmptyContent.setText(R.string.no_items);
		txtEmptyContent.setVisibility(View.GONE);
		addView(txtEmptyContent);

		// add error container
		LayoutParams paramsErrorIndicator = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		paramsErrorIndicator.addRule(RelativeLayout.CENTER_IN_PARENT);
		// Inflating with a null root returns the layout's own root view, which must be a
		// LinearLayout for this cast; the params are set afterwards because no parent supplied
		// them.
		errorContent = (LinearLayout) inflate(context, R.layout.loading_error, null);
		errorContent.setLayoutParams(paramsErrorIndicator);
		errorContent.setVisibility(View.GONE);
		addView(errorContent);
	}

	public void setMainContent(View mainContent) {
		this.mainContent = mainContent;
	}

	/**
	 * Walks every direct child, so any views added to this layout from XML are hidden as well, not
	 * only the three built in initViews.
	 */
	private void hideAllViews() {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setVisibility(View.GONE);
		}
	}

	private void hideMainContent() {
		if (mainContent != null)
			mainContent.setVisibility(INVISIBLE);
	}

	public void showMainContent() {
		hideAllViews();
		if (mainContent == null) {
			Log.w(TAG, "Main content layout not set");
		} else {
			mainContent.setVisibility(VISIBLE);
		}
	}

	/**
	 * With visible false this hides every child and leaves the main content untouched, so after
	 * showMainContent a call with false keeps the content visible.
	 */
	public void setLoadingIndicatorVisible(boolean visible) {
		hideAllViews();
		if (visible)
			hideMainContent();
		progressLoading.setVisibility(visible ? VISIBLE : GONE);
	}

	public void setEmptyContentIndicatorVisible(boolean visible) {
		hideAllViews();
		if (visible)
			hideMainContent();
		txtEmptyContent.setVisibility(visible ? VISIBLE : GONE);
	}

	/**
	 * Uses the currently active error indicator listener.
	 *
	 * @see #setErrorViewVisible(boolean, ErrorIndicatorListener)
	 *
	 * @param visible
	 *            if true the error view is shown, else hidden
	 */
	public void setErrorViewVisible(boolean visible) {
		setErrorViewVisible(visible, errorIndicatorListener);
	}

	/**
	 * The listener is stored even when visible is false, so a later setErrorViewVisible(true)
	 * without a listener still wires the button to it.
	 */
	public void setErrorViewVisible(boolean visible, final ErrorIndicatorListener errorIndicatorListener) {
		this.errorIndicatorListener = errorIndicatorListener;
		hideAllViews();
		if (visible)
			hideMainContent();
		errorContent.setVisibility(visible ? VISIBLE : GONE);
		// loading_error must contain btnTryAgain, since the result is used without a null check.
		View errorContentView = errorContent.findViewById(R.id.btnTryAgain);
		if (errorIndicatorListener == null) {
			errorContentView.setOnClickListener(null);
		} else {
			errorContentView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					errorIndicatorListener.onErrorIndicatorClick();
				}
			});
		}
	}

	/**
	 * Listens when the user clicks on the visible error indicator.
	 */
	public interface ErrorIndicatorListener {
		void onErrorIndicatorClick();
	}

}
