/*
 * Turns notification switch flags into display rows. getTotalNotice wraps the master switch as
 * code 0. getNoticeList makes message, logistics, customer and shop rows with codes 1 to 4, in
 * that order. Each row keeps the raw int status, treats only 1 as checked, and gives the toggled
 * value without changing itself.
 */
package com.garmerex.mine.bean;

import com.garmerex.mine.R;
import com.lorvinix.library.util.ResourceUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 不要改名，改字段
 */
public class NoticeSetting implements Serializable {
    /**
     * Integer switch flags; a row shows as checked only when its flag is 1.
     */
    public int totalSwitch;
    public int messageFlag;
    public int logisticsFlag;
    public int shopFlag;
    public int customerFlag;

    public NoticeSettingBean getTotalNotice() {
        return new NoticeSettingBean(ResourceUtils.getString(R.string.notice_setting_total_switch), totalSwitch, 0);
    }

    /**
     * A new list on each call, with the customer row placed before the shop row even though the
     * fields are declared the other way round.
     */
    public List<NoticeSettingBean> getNoticeList() {
        List<NoticeSettingBean> list = new ArrayList<>();
        list.add(new NoticeSettingBean(ResourceUtils.getString(R.string.notice_setting_message), messageFlag, 1));
        list.add(new NoticeSettingBean(ResourceUtils.getString(R.string.notice_setting_logistics), logisticsFlag, 2));
        list.add(new NoticeSettingBean(ResourceUtils.getString(R.string.notice_setting_customer), customerFlag, 3));
        list.add(new NoticeSettingBean(ResourceUtils.getString(R.string.notice_setting_shop), shopFlag, 4));
        return list;
    }

    public static class NoticeSettingBean implements Serializable {
        public String name;
        public int status;
        public int code;

        public NoticeSettingBean(String name, int status, int code) {
            this.status = status;
            this.code = code;
            this.name = name;
        }

        /**
         * Any value other than 1 is unchecked, for example 2.
         */
        public boolean isChecked() {
            return status == 1;
        }

        //切换后的状态：0变为1，其他变为0
        public int changeStatus() {
            // Only returns the new value; status itself is not changed.
            return status == 0 ? 1 : 0;
        }
    }
}
