/*
 * A compound view for one wizard step: a left icon, right icon and title inside a container,
 * filled from XML attributes. Every constructor runs init, which copies the styled attributes into
 * fields and pushes them to the children through updateView. The fields hold the incomplete look,
 * so setItemCompleted(false) can restore it after the completed look (check icon, completed
 * background, hidden right icon) has replaced it. Each setter updates both the stored field and
 * the child view.
 */
package com.bratenex.app.common.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratenex.app.R;

public class WizardFieldCustomView extends RelativeLayout {

    private ImageView leftIcon;
    private ImageView rightIcon;
    private TextView fieldText;
    private RelativeLayout rootContainer;
    private View rootView;

    private Drawable leftIconDrawable;
    private Drawable rightIconDrawable;
    private String textTitleString;
    private Drawable containerBackgroundDrawable;


    public WizardFieldCustomView(Context context) {
        super(context);
        init(context, null);
    }

    public WizardFieldCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WizardFieldCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with this as root attaches the layout to this view and returns it, so the
        // lookups below find the inflated children.
        rootView = inflate(context, R.layout.wizard_field_custom_layout, this);

        leftIcon = rootView.findViewById(R.id.left_icon);
        rightIcon = rootView.findViewById(R.id.right_icon);
        fieldText = rootView.findViewById(R.id.text_title);
        rootContainer = rootView.findViewById(R.id.root_container);

        // With the one-argument constructor attrs is null, so every read below returns null and
        // the children start with no drawables and no text.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.WizardFieldCustomView);

        // styleable indices: left icon, right icon, container background, title
        leftIconDrawable = a.getDrawable(0);
        rightIconDrawable = a.getDrawable(1);
        containerBackgroundDrawable = a.getDrawable(2);
        textTitleString = a.getString(3);

        // updateView only uses the fields copied above, so it does not depend on the TypedArray.
        updateView();

        // recycle must come after every read, since the TypedArray may not be used once recycled.
        a.recycle();
    }

    private void updateView() {
        leftIcon.setImageDrawable(leftIconDrawable);
        rightIcon.setImageDrawable(rightIconDrawable);
        rootContainer.setBackground(containerBackgroundDrawable);
        fieldText.setText(textTitleString);
    }

    /**
     * Completed shows the fixed check icon and completed background and hides the right icon; not
     * completed restores the stored left icon and background and shows the right icon again with
     * its unchanged drawable.
     */
    public void setItemCompleted(boolean isCompleted) {
        if (isCompleted) {
            rightIcon.setVisibility(GONE);
            leftIcon.setImageResource(R.drawable.ic_wizard_step_completed_check);
            rootContainer.setBackgroundResource(R.drawable.wizard_field_bg_completed_drawable);
        } else {
            rightIcon.setVisibility(VISIBLE);
            leftIcon.setImageDrawable(leftIconDrawable);
            rootContainer.setBackground(containerBackgroundDrawable);
        }
    }

    /**
     * Same result as setItemCompleted(true); the stored drawables are untouched, so a later
     * setItemCompleted(false) still restores them.
     */
    public void setItemComplete() {
        rightIcon.setVisibility(GONE);
        leftIcon.setImageResource(R.drawable.ic_wizard_step_completed_check);
        rootContainer.setBackgroundResource(R.drawable.wizard_field_bg_completed_drawable);
    }

    /**
     * Replaces the stored incomplete look and applies it at once; the parameter rightIcon shadows
     * the field, hence this.rightIcon for the view.
     */
    public void setItemIncomplete(Drawable rightIcon,
                                  Drawable leftIconDrawable,
                                  Drawable containerBackgroundDrawable) {
        this.rightIconDrawable = rightIcon;
        this.leftIconDrawable = leftIconDrawable;
        this.containerBackgroundDrawable = containerBackgroundDrawable;

        this.rightIcon.setVisibility(VISIBLE);
        this.rightIcon.setImageDrawable(rightIcon);
        this.leftIcon.setImageDrawable(leftIconDrawable);
        this.rootContainer.setBackground(containerBackgroundDrawable);
    }

    /**
     * Applied immediately even while the completed look is shown; the stored value is what
     * setItemCompleted(false) restores later.
     */
    public void setRightIconDrawable(Drawable rightIconDrawable) {
        this.rightIconDrawable = rightIconDrawable;
        rightIcon.setImageDrawable(rightIconDrawable);
    }

    public void setTextTitleString(String textTitleString) {
        this.textTitleString = textTitleString;
        fieldText.setText(textTitleString);
    }

    /**
     * Called while completed, this replaces the check icon on screen until the next
     * setItemCompleted call.
     */
    public void setLeftIconDrawable(Drawable leftIconDrawable) {
        this.leftIconDrawable = leftIconDrawable;
        leftIcon.setImageDrawable(leftIconDrawable);
    }

    public void setContainerBackgroundDrawable(Drawable containerBackgroundDrawable) {
        this.containerBackgroundDrawable = containerBackgroundDrawable;
        rootContainer.setBackground(containerBackgroundDrawable);
    }
}
