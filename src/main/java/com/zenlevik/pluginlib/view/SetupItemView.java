/*
 * Provides a settings-row widget, a RelativeLayout that inflates a fixed child layout into itself
 * and fills an icon, a name, an optional tip and a right-hand control from XML attributes once,
 * during construction. The show_switch_btn attribute picks the mode. With a switch, only switch
 * clicks reach the listener, carrying the switch's checked state. Without one, clicks anywhere on
 * the row report false. The public setters change text, icon, enabled state and arrow visibility
 * afterwards, using the child views that init looked up.
 */
package com.zenlevik.pluginlib.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenlevik.pluginlib.R;

public class SetupItemView extends RelativeLayout {

	private String functionName;
	private String functionTip;
	private String rightText;

	private RelativeLayout layoutRoot;
	private ImageView ivIcon;
	private TextView tvFunction;
	private TextView tvFunctionTip;
	private TextView tvRight;
	private SwitchCompat switchBtn;
	private ImageView ivEntrance;
	private Context context;
	public interface OnSetupItemClickListener{
		/**
		 * @param checked whether switch button checked,when switch button don't
		 * show the value is false
		 */
		void onItemClicked(SetupItemView item, boolean checked);
	}

	private OnSetupItemClickListener onSetupItemClickListener;

	public SetupItemView(Context context) {
		this(context, null);
		this.context = context;
	}

	public SetupItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.context = context;
	}

	/**
	 * The other two constructors chain into this one, so init runs exactly once for every
	 * instance.
	 */
	public SetupItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;

		init(context, attrs);
	}

	/**
	 * Uses the system display metrics rather than the view's context. For example, 16 dp at
	 * density 2.0 gives 32.0 px, and dp2pxInt truncates, so 16 dp at density 1.5 gives 24.
	 */
	private static float dp2px(float dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, Resources.getSystem().getDisplayMetrics());
	}

	private static int dp2pxInt(float dp) {
		return (int) dp2px(dp);
	}

	private void init(Context context, AttributeSet attrs) {
        // a null attribute set yields the default values
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SetupItemView);
        // A value of 0 means no icon was given, and it is checked below to drop the icon's
        // spacing.
        int iconResId = typedArray.getResourceId(R.styleable.SetupItemView_function_icon, 0);
        if (typedArray.hasValue(R.styleable.SetupItemView_function_name)) {
            functionName = typedArray.getString(R.styleable.SetupItemView_function_name);
        }
        if (typedArray.hasValue(R.styleable.SetupItemView_function_tip)) {
            functionTip = typedArray.getString(R.styleable.SetupItemView_function_tip);
        }
        if (typedArray.hasValue(R.styleable.SetupItemView_function_right_text)) {
            rightText = typedArray.getString(R.styleable.SetupItemView_function_right_text);
        }

		// If the attributes are absent, the switch is shown and checked, while show_right_arrow
		// defaults to false.
		boolean showSwitchBtn = typedArray.getBoolean(R.styleable.SetupItemView_show_switch_btn, true);
		boolean switchBtnChecked = typedArray.getBoolean(R.styleable.SetupItemView_switch_btn_checked, true);

		boolean showRightArrow = typedArray.getBoolean(R.styleable.SetupItemView_show_right_arrow, false);
        if (typedArray != null) {
            // Every attribute has already been copied into locals or fields, so recycling the
            // array here loses nothing.
            typedArray.recycle();
        }
        // Passing this as the root attaches the inflated children to this view, so rootView is
        // this view itself.
        View rootView = View.inflate(context, R.layout.layout_setup_item, this);
		layoutRoot = rootView.findViewById(R.id.layout_root);

		ivIcon = rootView.findViewById(R.id.iv_function);
		tvFunction = rootView.findViewById(R.id.tv_function);
		tvFunctionTip = rootView.findViewById(R.id.tv_function_tip);

		tvRight = rootView.findViewById(R.id.tv_right);

		switchBtn = rootView.findViewById(R.id.switch_btn);
		ivEntrance = rootView.findViewById(R.id.iv_entrance);
		LinearLayout layoutText = rootView.findViewById(R.id.layout_text);

		ivIcon.setImageResource(iconResId);
		// With no icon, the text block gets new wrap-content params with a 16 dp left margin,
		// vertically centred. This replaces any layout rules the XML gave it.
		if (iconResId == 0) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = dp2pxInt(16);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			layoutText.setLayoutParams(params);
		}
		tvFunction.setText(functionName);
		// An empty or null tip is hidden with GONE, so it takes no space.
		if (TextUtils.isEmpty(functionTip)) {
			tvFunctionTip.setVisibility(View.GONE);
		} else {
			tvFunctionTip.setVisibility(View.VISIBLE);
			tvFunctionTip.setText(functionTip);
		}
		// In switch mode the right text is cleared and the right_text attribute is ignored.
		if(showSwitchBtn){
			ivEntrance.setVisibility(View.GONE);
			tvRight.setText("");

			switchBtn.setVisibility(View.VISIBLE);
			switchBtn.setChecked(switchBtnChecked);
			// The switch has already toggled when onClick runs, so isChecked reports the new
			// state.
			switchBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					if (onSetupItemClickListener != null) {
						onSetupItemClickListener.onItemClicked(SetupItemView.this,
								((SwitchCompat)view).isChecked());
					}
				}
			});
		}else{
			ivEntrance.setVisibility(View.VISIBLE);
			tvRight.setText(rightText);
			switchBtn.setVisibility(View.GONE);
			// In row mode the whole root is clickable and the listener always receives false.
			layoutRoot.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					if (onSetupItemClickListener != null) {
						onSetupItemClickListener.onItemClicked(SetupItemView.this, false);
					}
				}
			});
		}
		// This runs after both mode branches, so it overrides the arrow visibility they set. A
		// hidden arrow uses INVISIBLE and keeps its space.
		if(showRightArrow){
			ivEntrance.setVisibility(View.VISIBLE);
		}else{
			ivEntrance.setVisibility(View.INVISIBLE);
		}
	}

    public void setOnItemClickListener(OnSetupItemClickListener listener) {
        this.onSetupItemClickListener = listener;
    }

	/**
	 * Disabling greys the texts and stops clicks on the row and the switch. The switch's own
	 * enabled look is controlled separately by setSwitchBtnEnable.
	 */
	public void setItemEnable(boolean enable) {
		if (enable) {
			tvFunction.setEnabled(true);
			tvFunctionTip.setEnabled(true);
			tvRight.setEnabled(true);
			layoutRoot.setClickable(true);
			switchBtn.setClickable(true);
		} else {
			tvFunction.setEnabled(false);
			tvFunctionTip.setEnabled(false);
			tvRight.setEnabled(false);
			layoutRoot.setClickable(false);
			switchBtn.setClickable(false);
		}
	}
	public void setSwitchBtnEnable(boolean enable){
		switchBtn.setEnabled(enable);
	}
	/**
	 * Calling setChecked from code does not trigger the click listener, so the item listener is
	 * not notified.
	 */
	public void setSwitchBtnChecked(boolean checked){
		switchBtn.setChecked(checked);
	}
    public void setRightText(String text) {
        tvRight.setText(text);
    }

	/**
	 * Caps the width at the given number of ems and ends longer text with an ellipsis.
	 */
	public void setRightLength(int length){
		tvRight.setMaxEms(length);
		tvRight.setEllipsize(TextUtils.TruncateAt.END);
	}

    public void setRightText(int res) {
        tvRight.setText(res);
    }

    /**
     * Glide is tied to the constructor's context. Skipping the memory cache makes each call reload
     * the image rather than reuse an in-memory copy.
     */
    public void setIconUri(String uri) {
        Glide.with(context).load(uri).skipMemoryCache(true).into(ivIcon);
    }

    public void setFunctionName(String functionName) {
        this.tvFunction.setText(functionName);
    }

	public void showRightArrow(boolean show){
		if(show){
			ivEntrance.setVisibility(View.VISIBLE);
		}else{
			ivEntrance.setVisibility(View.INVISIBLE);
		}
	}
}
