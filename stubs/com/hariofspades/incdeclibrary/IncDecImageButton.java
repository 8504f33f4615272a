// Small stand-in for the unserved library hariofspades IncDecImageButton
// (com.hariofspades.incdeclibrary), written from the app's calls: a minus control, the value and
// a plus control.
package com.hariofspades.incdeclibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

public class IncDecImageButton extends RelativeLayout {

    public interface OnClickListener {
        void onClick(View view);
    }

    public interface OnValueChangeListener {
        void onValueChange(IncDecImageButton view, float oldValue, float newValue);
    }

    private final Button leftButton;
    private final Button rightButton;
    private final TextView valueText;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean leftIsDecrement = true;
    private boolean integerType;
    private String precision = "%.2f";
    private float initialValue = 0f;
    private float finalValue = 100f;
    private float interval = 1f;
    private float value;
    private boolean leftLongPress;
    private boolean rightLongPress;
    private long longPressMillis = 100;
    private boolean longPressing;
    private OnClickListener clickListener;
    private OnValueChangeListener valueChangeListener;

    public IncDecImageButton(Context context) {
        this(context, null);
    }

    public IncDecImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Plain Buttons showing "-" and "+" as text take the place of the library's image buttons,
        // so these controls carry no icon.
        leftButton = new Button(context);
        leftButton.setId(View.generateViewId());
        rightButton = new Button(context);
        rightButton.setId(View.generateViewId());
        valueText = new TextView(context);
        valueText.setGravity(Gravity.CENTER);
        valueText.setSingleLine(true);
        // The buttons are as narrow as their sign, so the value between them keeps a readable width.
        for (Button button : new Button[]{leftButton, rightButton}) {
            button.setMinWidth(0);
            button.setMinimumWidth(0);
        }
        addView(leftButton);
        addView(valueText);
        addView(rightButton);
        setConfiguration(0, "FLOAT", "DECREMENT", "INCREMENT");
        setupControl(leftButton, true);
        setupControl(rightButton, false);
        valueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(IncDecImageButton.this);
                }
            }
        });
        showValue();
    }

    /** orientation 0 = horizontal, 1 = vertical; type "FLOAT" or "INTEGER"; leftType "DECREMENT" or "INCREMENT". */
    public void setConfiguration(int orientation, String type, String leftType, String rightType) {
        integerType = "INTEGER".equals(type);
        leftIsDecrement = !"INCREMENT".equals(leftType);
        leftButton.setText(leftIsDecrement ? "-" : "+");
        rightButton.setText(leftIsDecrement ? "+" : "-");
        boolean vertical = orientation == 1;
        LayoutParams left = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        left.addRule(vertical ? ALIGN_PARENT_TOP : ALIGN_PARENT_LEFT);
        left.addRule(vertical ? CENTER_HORIZONTAL : CENTER_VERTICAL);
        LayoutParams right = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        right.addRule(vertical ? ALIGN_PARENT_BOTTOM : ALIGN_PARENT_RIGHT);
        right.addRule(vertical ? CENTER_HORIZONTAL : CENTER_VERTICAL);
        LayoutParams middle = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        middle.addRule(vertical ? BELOW : RIGHT_OF, leftButton.getId());
        middle.addRule(vertical ? ABOVE : LEFT_OF, rightButton.getId());
        middle.addRule(vertical ? CENTER_HORIZONTAL : CENTER_VERTICAL);
        leftButton.setLayoutParams(left);
        rightButton.setLayoutParams(right);
        valueText.setLayoutParams(middle);
        showValue();
    }

    public void setupValues(float initialValue, float finalValue, float interval, float startValue) {
        this.initialValue = initialValue;
        this.finalValue = finalValue;
        this.interval = interval;
        this.value = startValue;
        showValue();
    }

    public void enableLongPress(boolean left, boolean right, long millis) {
        leftLongPress = left;
        rightLongPress = right;
        longPressMillis = millis;
    }

    public void setprecision(String precision) {
        this.precision = precision;
        showValue();
    }

    public void setFloatNumber(float number) {
        value = number;
        showValue();
    }

    public String getValue() {
        return valueText.getText().toString();
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        valueChangeListener = listener;
    }

    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    private String format(float number) {
        return integerType ? String.valueOf(Math.round(number)) : String.format(Locale.US, precision, number);
    }

    private void showValue() {
        if (valueText != null) {
            valueText.setText(format(value));
        }
    }

    /** Steps the value within the bounds; returns false when the bound stops it. */
    private boolean step(boolean increment) {
        float oldValue = Float.parseFloat(getValue());
        float newValue = Float.parseFloat(format(oldValue + (increment ? interval : -interval)));
        if (newValue > finalValue || newValue < initialValue) {
            return false;
        }
        value = newValue;
        showValue();
        if (valueChangeListener != null) {
            valueChangeListener.onValueChange(this, oldValue, newValue);
        }
        return true;
    }

    private void setupControl(final Button button, final boolean left) {
        final Runnable repeat = new Runnable() {
            @Override
            public void run() {
                if (step(left ? !leftIsDecrement : leftIsDecrement)) {
                    handler.postDelayed(this, longPressMillis);
                }
            }
        };
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step(left ? !leftIsDecrement : leftIsDecrement);
                if (clickListener != null) {
                    clickListener.onClick(IncDecImageButton.this);
                }
            }
        });
        button.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!(left ? leftLongPress : rightLongPress)) {
                    return false;
                }
                longPressing = true;
                handler.post(repeat);
                return true;
            }
        });
        button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && longPressing) {
                    longPressing = false;
                    handler.removeCallbacks(repeat);
                    if (clickListener != null) {
                        clickListener.onClick(IncDecImageButton.this);
                    }
                }
                return false;
            }
        });
    }
}
