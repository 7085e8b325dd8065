/*
 * Builds styled, partly clickable text for TextViews. Each public method wraps a string in a
 * SpannableString, attaches one or two ClickableSpan objects over fixed or computed character
 * ranges, installs LinkMovementMethod so that taps reach the spans, and then sets the text. Each
 * span's updateDrawState sets its color, weight and underline, and the spans with empty onClick
 * bodies serve only as styling. Every public method except showProductNameInfo calls
 * avoidHintColor after setting the text color, so a tapped span shows no colored background. Each
 * method returns early for a null TextView and prints any exception, so a range that does not fit
 * the string skips setText instead of crashing.
 */
package com.lorvinix.library.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.lorvinix.library.App;
import com.lorvinix.library.R;
import com.lorvinix.library.ui.WebViewActivity;
import com.scwang.smartrefresh.layout.util.SmartUtil;

/**
 * 字符串变色，高亮显示的工具类
 */
public class SpannableTextViewUtil {


    /**
     * The two links are placed at hard-coded offsets into agreement_text. If that resource is
     * edited or translated, these numbers must be changed to match. A string shorter than 31
     * characters makes setSpan throw, and the exception is caught below.
     */
    public static void showUserAmText(final TextView tv) {
        if (tv == null) {
            return;
        }
        try {
            SpannableString spannableStr = new SpannableString(ResourceUtils.getStringByResId(R.string.agreement_text));

            tv.setTextColor(Color.parseColor("#333333"));
            // Must run on the same view that gets the spans; otherwise a tap flashes the default
            // highlight behind the link.
            avoidHintColor(tv);
            //设置部分文字点击事件
            //ClickableSpan 为可点击的String,用于文字点击事件
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Opens the first linked page in WebViewActivity, using the app name as the
                    // title.
                    WebViewActivity.Companion.getInstance(tv.getContext(), ResourceUtils.getString(R.string.app_name), "http://wiki.shop.example/app/html/system.html?isapp=1");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Keeps the link the same dark gray as the surrounding text, so only the bold
                    // weight marks it.
                    ds.setColor(Color.parseColor("#333333"));
                    ds.setFakeBoldText(true);
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            };
            //ClickableSpan 为可点击的String,用于文字点击事件
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebViewActivity.Companion.getInstance(tv.getContext(), ResourceUtils.getString(R.string.app_name), "http://wiki.shop.example/app/html/privacy.html?isapp=1");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#333333"));
                    ds.setUnderlineText(false);
                    ds.setFakeBoldText(true);
                    ds.clearShadowLayer();
                }
            };
            // Without LinkMovementMethod the TextView does not pass touches to
            // ClickableSpan.onClick, so the links would render but not respond.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            // End offsets are exclusive: 12 to 20 covers indices 12 through 19 (eight characters),
            // and 22 to 31 covers nine characters.
            spannableStr.setSpan(clickableSpan1, 12, 20, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableStr.setSpan(clickableSpan2, 22, 31, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            tv.setText(spannableStr);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same structure as showUserAmText, but it reads dialog_privacy_policy_text_2, colors both
     * links red, and uses offsets tied to that resource's layout.
     */
    public static void showUserDialogAmText(final TextView tv) {
        if (tv == null) {
            return;
        }
        try {
            SpannableString spannableStr = new SpannableString(ResourceUtils.getStringByResId(R.string.dialog_privacy_policy_text_2));

            tv.setTextColor(Color.parseColor("#333333"));
            avoidHintColor(tv);
            //设置部分文字点击事件
            //ClickableSpan 为可点击的String,用于文字点击事件
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebViewActivity.Companion.getInstance(tv.getContext(), ResourceUtils.getString(R.string.app_name), "http://wiki.shop.example/app/html/system.html?isapp=1");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#DA3A30"));
                    ds.setFakeBoldText(true);
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            };
            //ClickableSpan 为可点击的String,用于文字点击事件
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebViewActivity.Companion.getInstance(tv.getContext(), ResourceUtils.getString(R.string.app_name), "http://wiki.shop.example/app/html/privacy.html?isapp=1");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#DA3A30"));
                    ds.setUnderlineText(false);
                    ds.setFakeBoldText(true);
                    ds.clearShadowLayer();
                }
            };
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            // 12 to 23 covers eleven characters and 25 to 34 covers nine, so the resource text
            // must keep both titles at these positions.
            spannableStr.setSpan(clickableSpan1, 12, 23, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableStr.setSpan(clickableSpan2, 25, 34, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            tv.setText(spannableStr);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Formats pay_result_fail_tip with bindTime and colors the inserted value red.
     */
    public static void showPayFailAgreement(final TextView tv, String bindTime) {
        if (tv == null) {
            return;
        }
        try {
            // getString with a format argument substitutes bindTime into the resource's
            // placeholder before any span is applied.
            SpannableString spannableStr = new SpannableString(App.Companion.getInstance().getString(R.string.pay_result_fail_tip, bindTime));

            tv.setTextColor(ResourceUtils.getColorByResId(R.color.black_333333));
            avoidHintColor(tv);
            //设置部分文字点击事件
            //ClickableSpan 为可点击的String,用于文字点击事件
            ClickableSpan clickableSpan = new ClickableSpan() {
                // Empty on purpose: this span only styles the inserted time, so a tap does
                // nothing.
                @Override
                public void onClick(View widget) {

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ResourceUtils.getColorByResId(R.color.red_FF354D));
                    ds.setFakeBoldText(true);
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            };
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            // Assumes the placeholder sits at index 2 of the formatted text. For example, bindTime
            // "10:30" (5 characters) styles indices 2 through 6. A null bindTime throws here on
            // length(), and the catch swallows it before setText runs.
            spannableStr.setSpan(clickableSpan, 2, bindTime.length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tv.setText(spannableStr);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Highlights the first 《…》 title in str and passes taps to the caller's callback, so the
     * caller decides what opens.
     */
    public static void showAgreement(final TextView tv, String str, final textCallback callback) {
        if (tv == null) {
            return;
        }
        try {
            SpannableString spannableStr = new SpannableString(str);

            tv.setTextColor(Color.parseColor("#ff999999"));
            avoidHintColor(tv);
            //设置部分文字点击事件
            //ClickableSpan 为可点击的String,用于文字点击事件
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // callback must be non-null. onClick runs later during touch handling, outside
                    // this method's try block, so an exception here is not caught.
                    callback.textClick();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#D5251E"));
                    ds.setFakeBoldText(true);
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            };
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            // The +1 makes the range include the closing bracket. For "Read 《Terms》 now", 《 is at
            // 5 and 》 at 11, so the span covers indices 5 through 11. If 《 is missing the start is
            // -1, setSpan throws, and the text is never set.
            spannableStr.setSpan(clickableSpan, str.indexOf("《"), str.indexOf("》") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            tv.setText(spannableStr);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Makes the last three characters of notice_setting_tip an underlined red link. A tap passes
     * the activity from AppManager.INSTANCE.currentActivity() to PermissionUtils.toSetting.
     */
    public static void showNoticeSetting(final TextView tv) {
        if (tv == null) {
            return;
        }
        try {
            final String content = App.Companion.getInstance().getString(R.string.notice_setting_tip);
            SpannableString spannableStr = new SpannableString(content);

            tv.setTextColor(ResourceUtils.getColorByResId(R.color.black_333333));
            avoidHintColor(tv);
            //设置部分文字点击事件
            //ClickableSpan 为可点击的String,用于文字点击事件
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    PermissionUtils.toSetting(AppManager.INSTANCE.currentActivity());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#D5251E"));
                    ds.setFakeBoldText(true);
                    ds.setUnderlineText(true);
                    ds.clearShadowLayer();
                }
            };
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            // For a 20-character tip the span covers indices 17, 18 and 19. A tip shorter than
            // three characters gives a negative start, which throws and is caught.
            spannableStr.setSpan(clickableSpan, content.length() - 3, content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tv.setText(spannableStr);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows name followed by info in parentheses: the name is bold black at 18 dp and the
     * parenthesized info is red at 12 dp. An empty info shows only the name, set as plain text
     * with no spans or color change.
     */
    public static void showProductNameInfo(final TextView tv, String name, String info) {
        if (tv == null) {
            return;
        }
        try {
            if (TextUtils.isEmpty(info)) {
                tv.setText(name);
                return;
            }
            SpannableString spannableStr = new SpannableString(name + "(" + info + ")");

            tv.setTextColor(Color.parseColor("#333333"));
            avoidHintColor(tv);
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#000000"));
                    // SmartUtil.dp2px turns the dp size into pixels, because TextPaint.setTextSize
                    // takes pixels.
                    ds.setTextSize(SmartUtil.dp2px(18));
                    ds.setFakeBoldText(true);
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            };

            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#D5251E"));
                    ds.setTextSize(SmartUtil.dp2px(12));
                    ds.setUnderlineText(false);
                    ds.setFakeBoldText(false);
                    ds.clearShadowLayer();
                }
            };

            tv.setMovementMethod(LinkMovementMethod.getInstance());
            spannableStr.setSpan(clickableSpan1, 0, name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // The second range starts where the name ends and counts info plus the two
            // parentheses. For name "Tea" and info "500g", the text "Tea(500g)" gets spans 0 to 3
            // and 3 to 9.
            spannableStr.setSpan(clickableSpan2, name.length(), name.length() + info.length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            tv.setText(spannableStr);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A transparent highlight color hides the background that LinkMovementMethod draws behind a
     * pressed span. Views that are not TextViews are ignored.
     */
    private static void avoidHintColor(View view) {
        try {
            if (view instanceof TextView) {
                ((TextView) view).setHighlightColor(Color.TRANSPARENT);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Receives taps on the bracketed span set up by showAgreement, once per tap.
     */
    public interface textCallback {
        void textClick();
    }
}
