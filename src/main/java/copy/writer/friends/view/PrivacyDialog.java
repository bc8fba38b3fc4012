/*
 * Shows a non-cancellable consent dialog whose message has two tappable spans, opening
 * PrivacyActivity with 1 or 0, plus agree and refuse image buttons. showIfFirstLaunch shows it
 * only while a shared-preferences flag is still at its default of true. Agreeing writes false and
 * refusing writes nothing, so a refused dialog appears again on the next call. Both buttons report
 * to the PrivacyListener and then dismiss.
 */
package copy.writer.friends.view;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import copy.writer.friends.R;
import copy.writer.friends.activity.PrivacyActivity;

public class PrivacyDialog extends Dialog {

    public PrivacyDialog(Context context, PrivacyListener l) {
        super(context, R.style.CustomDialog);
        this.l = l;
    }

    public interface PrivacyListener {

        void onAgree();

        void onRefuse();
    }


    /**
     * Returns whether the dialog was shown; false means agreement was already stored.
     */
    public static boolean showIfFirstLaunch(Context context, PrivacyListener l) {
        SharedPreferences sp = context.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE);
        boolean firstLaunch = sp.getBoolean("first", true);
        if (firstLaunch) {
            PrivacyDialog dialog = new PrivacyDialog(context, l);
            dialog.show();
        }
        return firstLaunch;
    }


    private TextView messageText;
    private ImageView positiveButton, negativeButton;
    /**
     * Must be non-null, since both button handlers call it without a check.
     */
    public PrivacyListener l;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        setCanceledOnTouchOutside(false);
        // Neither back nor outside taps close the dialog; closing goes through the two buttons.
        setCancelable(false);
        // bindViews must run first because setPrivacyText writes into messageText, which is null
        // until found.
        bindViews();
        setPrivacyText();
        bindListeners();

    }

    @Override
    public void show() {
        super.show();
        // super.show() runs onCreate on the first call, so messageText exists by this line; the
        // text is rebuilt on every show.
        setPrivacyText();
    }

    private void bindViews() {
        negativeButton = findViewById(R.id.negtive);
        positiveButton = findViewById(R.id.positive);
        messageText = findViewById(R.id.message);


        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。");
        ClickableSpan userLicense = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 1);
            }
        };
        ClickableSpan privacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 0);
            }
        };
        // Offsets 9–13 and 16–20 are hard-coded for this literal and cover the four characters
        // inside each 《》 pair, whose opening marks sit at 8 and 15. Any edit to the text must move
        // these offsets.
        builder.setSpan(userLicense, 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacy, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageText.setText(builder);

        ForegroundColorSpan f1 = new ForegroundColorSpan(Color.parseColor("#7A46FF"));
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#7A46FF")), 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(f1, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageText.setMovementMethod(LinkMovementMethod.getInstance());
        // This spanned text is replaced by setPrivacyText, which onCreate calls right after
        // bindViews.
        messageText.setText(builder);
    }

    private void bindListeners() {
        positiveButton.setOnClickListener(PrivacyDialog.this::onAgreeClicked);
        negativeButton.setOnClickListener(PrivacyDialog.this::onRefuseClicked);

    }

    private void onAgreeClicked(View v) {
        // apply() writes in the background; the stored false makes showIfFirstLaunch skip the
        // dialog from then on.
        getContext().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).edit().putBoolean("first", false).apply();
        l.onAgree();
        dismiss();
    }

    private void onRefuseClicked(View v) {
        // Refusing leaves the flag true, so the dialog is offered again next time.
        l.onRefuse();
        dismiss();
    }

    private void setPrivacyText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        builder.append("请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。");

        ClickableSpan userLicense = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                PrivacyActivity.start(getContext(), 1);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FD7B7F"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        ClickableSpan privacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                PrivacyActivity.start(getContext(), 0);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FD7B7F"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        builder.setSpan(userLicense, 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacy, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        messageText.setMovementMethod(LinkMovementMethod.getInstance());
        messageText.setText(builder);
    }
}
