/*
 * Builds and shows themed Android dialogs from layout resources: confirm/cancel prompts, a Wi-Fi
 * list, a loading box, leave-request details and single-button notices. Each builder inflates a
 * layout, fills its text views, and wires its buttons to dismiss the dialog before calling an
 * optional callback. It then sizes the window from the default display, which needs the context to
 * be an Activity. The leave-detail builders first resolve the leave type and half-day labels into
 * static fields that every call shares, then copy those fields into the views. The loading dialog
 * is returned unshown, while every other builder calls show() before returning.
 */
package com.valdadex.teacher.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.WifiListAdapter;
import com.valdadex.teacher.entity.WifiList;
import com.valdadex.teacher.widget.RecycleItemDecoration;

import java.util.List;

public class DialogUtil {

    /**
     * 显示确认取消dialog
     *
     * @param context
     * @param message       dialog显示的内容
     * @param callback      确定按钮后执行的内容
     */

    public static Dialog showConfirmDialog(Context context, String message, final ConfirmCallback callback) {
        // Passes empty strings for both labels, which the full overload reads as keeping the
        // layout's own text, and goes through the five-argument overload, so no cancel callback is
        // set.
        return showConfirmDialog(context, message, "", "", callback);
    }

    public static Dialog showConfirmDialog(Context context, String message, String sureText, final ConfirmCallback callback) {
        // An empty cancel label keeps the layout's default, and the cancel button only dismisses
        // because no cancel callback is passed.
        return showConfirmDialog(context, message, sureText, "", callback, null);
    }

    public static Dialog showConfirmDialog(Context context, String message, String sureText, String cancelText, final ConfirmCallback callback) {
        return showConfirmDialog(context, message, sureText, cancelText, callback, null);
    }


    /**
     * The cancel button dismisses and then calls cancelCallback, and the sure button dismisses and
     * then calls callback. Either callback may be null, and the click still closes the dialog.
     */
    public static Dialog showConfirmDialog(Context context, String message, String sureText, String cancelText, final ConfirmCallback callback, final CancelCallback cancelCallback) {
        final Dialog dialog = new Dialog(context, R.style.Theme_dialog);
        View inflate = View.inflate(context, R.layout.dialog, null);
        TextView dialog_msg = inflate.findViewById(R.id.dialog_msg);
        // TextUtils.isEmpty is true for both null and "", so either value leaves the text that the
        // layout already holds.
        if (!TextUtils.isEmpty(message)) {
            dialog_msg.setText(message);
        }
        Button btn_sure = inflate.findViewById(R.id.btn_sure);
        if (!TextUtils.isEmpty(sureText)) {
            btn_sure.setText(sureText);
        }
        Button btn_cancel = inflate.findViewById(R.id.btn_cancel);
        if (!TextUtils.isEmpty(cancelText)) {
            btn_cancel.setText(cancelText);
        }


        // This is the same object as dialog, under a second name that the click listeners use.
        final Dialog finalDialog = dialog;
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dismiss call comes before the callback, so the dialog is already told to
                // close whatever the callback then does.
                finalDialog.dismiss();
                if (cancelCallback != null) {
                    cancelCallback.onCancel();
                }

            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDialog.dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        dialog.setContentView(inflate);
        dialog.show();
        // The cast needs an Activity context, and any other Context type throws ClassCastException
        // here, after the dialog is already on screen.
        Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // The width is set to 80% of the display width, so 1080 px gives 864, and the height is
        // left as the theme sets it.
        attributes.width = (int) (defaultDisplay.getWidth() * 0.8F);
        dialog.getWindow().setAttributes(attributes);
        return dialog;
    }

    //wifi列表
    public static Dialog showWifiListDialog(Context context, List<WifiList.DataBean> wifiList) {
        final Dialog dialog = new Dialog(context, R.style.Theme_dialog);
        View inflate = View.inflate(context, R.layout.dialog_wifi_list, null);
        RecyclerView recycleView = inflate.findViewById(R.id.recycleView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recycleView.setLayoutManager(layoutManager);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.item_padding);
        // The fourth value is 1.2 times the item_padding dimension, truncated, so a padding of 20
        // px gives 24.
        recycleView.addItemDecoration(new RecycleItemDecoration(
                0, 0, 0, (int) (padding * 1.2f)));
        // The adapter gets the caller's list and item_wifi_list as the row layout, and this dialog
        // wires no buttons of its own.
        WifiListAdapter wifiListAdapter = new WifiListAdapter(R.layout.item_wifi_list, wifiList);
        recycleView.setAdapter(wifiListAdapter);
        dialog.setContentView(inflate);
        dialog.show();
        Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = (int) (defaultDisplay.getWidth() * 0.8F);
        dialog.getWindow().setAttributes(attributes);
        return dialog;

    }


    /**
     * Unlike the other builders, this one never calls show(), so the caller shows and dismisses
     * it. Touches outside the window do not cancel it.
     */
    public static Dialog showLoadingDialog(Context context) {
        final Dialog dialog = new Dialog(context, R.style.Theme_dialog);
        View inflate = View.inflate(context, R.layout.show_loading_dialog, null);
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(false);
        Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // The window is 40% of the display in each direction, so a 1080×1920 display gives a
        // 432×768 dialog.
        attributes.width = (int) (defaultDisplay.getWidth() * 0.4f);
        attributes.height = (int) (defaultDisplay.getHeight() * 0.4f);
        dialog.getWindow().setAttributes(attributes);
        return dialog;
    }

    /**
     * 请假审批详细信息
     *
     * @param context   上下文
     * @param buttonText  按钮文字
     * @param name  姓名
     * @param leaveType 请假类型
     * @param content   内容
     * @param callback  按钮回调
     */
    public static Dialog showDetailCheckDialog(Context context, String buttonText, String name, int leaveType,
                                               String startDate, String endDate, int startHalfDay, int endHalfDay, String content, final ConfirmCallback callback) {
        // Maps leaveType 1..7 onto leaveTypes[0..6], so 3 gives leaveTypes[2]. Any other value
        // matches no branch, and the static field keeps whatever an earlier call stored, or null
        // on the first call.
        if (leaveType == 1) {
            DialogUtil.leaveType = leaveTypes[0];
        } else if (leaveType == 2) {
            DialogUtil.leaveType = leaveTypes[1];
        } else if (leaveType == 3) {
            DialogUtil.leaveType = leaveTypes[2];
        } else if (leaveType == 4) {
            DialogUtil.leaveType = leaveTypes[3];
        } else if (leaveType == 5) {
            DialogUtil.leaveType = leaveTypes[4];
        } else if (leaveType == 6) {
            DialogUtil.leaveType = leaveTypes[5];
        } else if (leaveType == 7) {
            DialogUtil.leaveType = leaveTypes[6];
        }
        // 1 selects 上午 and 2 selects 下午. Any other value keeps the static period from an earlier
        // call, which starts as an empty string.
        if (startHalfDay == 1) {
            startPeriod = "上午";
        } else if (startHalfDay == 2) {
            startPeriod = "下午";
        }
        if (endHalfDay == 1) {
            endPeriod = "上午";
        } else if (endHalfDay == 2) {
            endPeriod = "下午";
        }
        final Dialog dialog = new Dialog(context, R.style.Theme_dialog);
        View inflate = View.inflate(context, R.layout.dialog_detail_check, null);

        TextView btn_sure = inflate.findViewById(R.id.btn_sure);

        TextView tv_name = inflate.findViewById(R.id.tv_name);
        TextView tv_type = inflate.findViewById(R.id.tv_type);
        TextView tv_start_time = inflate.findViewById(R.id.tv_start_time);
        TextView tv_end_time = inflate.findViewById(R.id.tv_end_time);
        TextView tv_msg = inflate.findViewById(R.id.tv_msg);


        tv_name.setText(name);
        tv_type.setText(DialogUtil.leaveType);
        // Each time line is the date, two spaces, then the period label, so startHalfDay 2 puts 下午
        // after startDate.
        tv_start_time.setText(startDate + "  " + startPeriod);
        tv_end_time.setText(endDate + "  " + endPeriod);
        tv_msg.setText(content);

        // buttonText must be non-null. "已撤销" (revoked) is shown in the content colour and
        // "已同意" (agreed) in green. Any other text keeps the layout's colour.
        if (buttonText.equals("已撤销")) {
            btn_sure.setTextColor(context.getResources().getColor(R.color.text_color_content));
        } else if (buttonText.equals("已同意")) {
            btn_sure.setTextColor(context.getResources().getColor(R.color.text_color_green));
        }
        btn_sure.setText(buttonText);

        final Dialog finalDialog = dialog;
        // This looks the button up again by id. It is the same view as btn_sure, so its listener
        // dismisses and then runs callback.
        inflate.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDialog.dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }

            }
        });
        dialog.setContentView(inflate);
        dialog.show();
        Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = (int) (defaultDisplay.getWidth() * 0.8F);
        dialog.getWindow().setAttributes(attributes);
        return dialog;
    }

    /**
     * Variant with a second button. buttonText is the main button's label, and name is the
     * person's name shown.
     */
    public static Dialog showDetailCheckDialog(Context context, String buttonText, String name, int leaveType,
                                               String startDate, String endDate, int startHalfDay, int endHalfDay, String content, final ConfirmCallback callback,
                                               final CancelCallback cancelCallback) {
        // Uses the same leave-type and half-day mapping as the one-callback overload and writes
        // the same shared static fields.
        if (leaveType == 1) {
            DialogUtil.leaveType = leaveTypes[0];
        } else if (leaveType == 2) {
            DialogUtil.leaveType = leaveTypes[1];
        } else if (leaveType == 3) {
            DialogUtil.leaveType = leaveTypes[2];
        } else if (leaveType == 4) {
            DialogUtil.leaveType = leaveTypes[3];
        } else if (leaveType == 5) {
            DialogUtil.leaveType = leaveTypes[4];
        } else if (leaveType == 6) {
            DialogUtil.leaveType = leaveTypes[5];
        } else if (leaveType == 7) {
            DialogUtil.leaveType = leaveTypes[6];
        }
        if (startHalfDay == 1) {
            startPeriod = "上午";
        } else if (startHalfDay == 2) {
            startPeriod = "下午";
        }
        if (endHalfDay == 1) {
            endPeriod = "上午";
        } else if (endHalfDay == 2) {
            endPeriod = "下午";
        }

        final Dialog dialog = new Dialog(context, R.style.Theme_dialog);
        View inflate = View.inflate(context, R.layout.dialog_detail_check, null);

        // Unlike the one-callback overload, this one never changes btn_sure's text colour.
        TextView btn_sure = inflate.findViewById(R.id.btn_sure);
        TextView tv_name = inflate.findViewById(R.id.tv_name);
        TextView tv_type = inflate.findViewById(R.id.tv_type);
        TextView tv_start_time = inflate.findViewById(R.id.tv_start_time);
        TextView tv_end_time = inflate.findViewById(R.id.tv_end_time);
        TextView tv_msg = inflate.findViewById(R.id.tv_msg);
        Button btn_ok = inflate.findViewById(R.id.btn_ok);

        tv_name.setText(name);
        tv_type.setText(DialogUtil.leaveType);
        tv_start_time.setText(startDate + "  " + startPeriod);
        tv_end_time.setText(endDate + "  " + endPeriod);
        tv_msg.setText(content);


        // btn_ok is made visible and wired to cancelCallback only when buttonText is "拒绝"
        // (refuse). Otherwise it keeps the layout's visibility and gets no listener. buttonText must
        // be non-null.
        if (buttonText.equals("拒绝")) {
            btn_ok.setVisibility(View.VISIBLE);
            btn_ok.setTextColor(Color.parseColor("#2eb24a"));
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // These listeners capture the final dialog variable directly instead of an
                    // alias.
                    dialog.dismiss();
                    if (cancelCallback != null) {
                        cancelCallback.onCancel();
                    }
                }
            });
        }
        btn_sure.setText(buttonText);
        inflate.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The main button behaves as in the other overload: it dismisses first and then
                // calls callback if one was given.
                dialog.dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }

            }
        });
        dialog.setContentView(inflate);
        dialog.show();
        Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = (int) (defaultDisplay.getWidth() * 0.8F);
        dialog.getWindow().setAttributes(attributes);
        return dialog;
    }

    /**
     * A single-button notice whose button only dismisses, with no callback parameter.
     */
    public static Dialog showCheckOkDialog(Context context) {
        final Dialog dialog = new Dialog(context, R.style.Theme_dialog);
        View inflate = View.inflate(context, R.layout.dialog_check_ok, null);

        final Dialog finalDialog = dialog;
        inflate.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        dialog.show();
        Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = (int) (defaultDisplay.getWidth() * 0.8F);
        dialog.getWindow().setAttributes(attributes);
        return dialog;
    }


    /**
     * Works like the confirm dialog, but uses dialog_setting with one button, and the dialog does
     * not close when the user touches outside it.
     */
    public static Dialog showSettingDialog(Context
                                                   context, String message, String sureText, final ConfirmCallback callback) {

        final Dialog dialog = new Dialog(context, R.style.Theme_dialog);
        View inflate = View.inflate(context, R.layout.dialog_setting, null);
        TextView dialog_msg = inflate.findViewById(R.id.dialog_msg);
        if (!TextUtils.isEmpty(message)) {
            dialog_msg.setText(message);
        }
        Button btn_sure = inflate.findViewById(R.id.btn_sure);
        if (!TextUtils.isEmpty(sureText)) {
            btn_sure.setText(sureText);
        }

        final Dialog finalDialog = dialog;
        inflate.findViewById(R.id.btn_sure).setOnClickListener(new
                                                                       View.OnClickListener() {
                                                                           @Override
                                                                           public void onClick(View view) {
                                                                               finalDialog.dismiss();
                                                                               if (callback != null) {
                                                                                   callback.onConfirm();
                                                                               }

                                                                           }
                                                                       });
        dialog.setContentView(inflate);
        dialog.show();
        Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = (int) (defaultDisplay.getWidth() * 0.8F);
        dialog.getWindow().

                setAttributes(attributes);
        // This is set after show() and the sizing, so outside touches leave the open dialog in
        // place and the sure button closes it.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    /**
     * Runs after the confirm-style button has dismissed its dialog.
     */
    public interface ConfirmCallback {
        void onConfirm();
    }

    /**
     * Runs after the cancel button, or btn_ok in the 拒绝 case, has dismissed its dialog.
     */
    public interface CancelCallback {
        void onCancel();
    }

    /**
     * Indexed by leave type minus one, so codes 1..7 map to entries 0..6.
     */
    private static String[] leaveTypes = {"病假", "事假", "年假", "婚假", "产假", "陪产假", "其他"};
    /**
     * This field is static, so when a later call passes a code outside 1..7, that dialog shows the
     * value left by the previous detail dialog.
     */
    private static String leaveType;
    /**
     * Both periods start empty, so a half-day value other than 1 or 2 on the first call shows
     * nothing after the date.
     */
    private static String startPeriod = "";
    private static String endPeriod = "";


}
