/*
 * Tracks progress through a flat scan list of header, RowScanBB and item rows for several
 * products. The cursor position points at the next row to fill. setCode skips non-item rows,
 * writes the code into the next item and bumps its product header's box or bag counter. allBoxes
 * maps headers by product and recounts their counters from codes already present, and runs on
 * every list change. finisScan checks that all items are filled.
 */
package com.garmerex.order.bean;

import com.garmerex.order.bean.ScanBean.RowScanBB;
import com.garmerex.order.bean.ScanBean.RowScanHeader;
import com.garmerex.order.bean.ScanBean.RowScanItem;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 扫一扫的数据结构
 */
public class ScanProducts implements Serializable {
    public List<ScanBean> list;
    //<productId ,box,bag>
    public Map<String, RowScanHeader> productHeaders = new HashMap<String, RowScanHeader>();
    //当前位置
    public int position;

    public ScanProducts(List<ScanBean> list, int postion) {
        this.list = list;
        this.position = postion;
        allBoxes();
    }

    public void setList(List<ScanBean> list, int postion) {
        this.list = list;
        this.position = postion;
        allBoxes();
    }

    public RowScanHeader getProductheader() {
        // A cursor past the end falls back to the last row, so the last product's header is still
        // returned after the final scan.
        if (position >= list.size()) {
            ScanBean bean = list.get(list.size() - 1);
            return productHeaders.get(bean.productId);
        } else {
            ScanBean bean = list.get(position);
            return productHeaders.get(bean.productId);
        }
    }

    public void allBoxes() {
        for (ScanBean bean : list) {
            if (bean instanceof RowScanHeader) {
                productHeaders.put(bean.productId, (RowScanHeader) bean);
            }
        }
        // Counters are zeroed before recounting, so calling allBoxes again never double counts.
        for (String key : productHeaders.keySet()) {
            RowScanHeader header = productHeaders.get(key);
            header.boxNumDone = 0;
            header.bagNumDone = 0;
        }
        for (ScanBean bean : list) {
            if (bean instanceof RowScanItem) {
                RowScanItem item = (RowScanItem) bean;
                // Only codes longer than 2 characters count. For example, box items with codes "",
                // "AB" and "ABC" give boxNumDone 1.
                if (item.code.length() > 2) {
                    RowScanHeader header = productHeaders.get(bean.productId);
                    if (item.BoxOrBag) {
                        header.boxNumDone++;
                    } else {
                        header.bagNumDone++;
                    }
                }
            }
        }
    }

    public void setCode(String code) {
        // Does nothing once the cursor has passed every row.
        if (position >= list.size()) {
            return;
        }
        ScanBean bean = list.get(position);
        // Header and RowScanBB rows are skipped by advancing and retrying. For example, with a
        // header at 0, a RowScanBB at 1 and an item at 2, a code given at position 0 is written at
        // 2 and position ends at 3.
        if (bean instanceof RowScanHeader) {
            position++;
            setCode(code);
        } else if (bean instanceof RowScanBB) {
            position++;
            setCode(code);
        } else if (bean instanceof RowScanItem) {
            RowScanItem item = (RowScanItem) bean;
            // Only an empty slot bumps the counter; overwriting an existing code leaves the counts
            // unchanged.
            if (item.code.length() <= 0) {
                RowScanHeader header = productHeaders.get(bean.productId);
                if (item.BoxOrBag) {
                    header.boxNumDone++;
                } else {
                    header.bagNumDone++;
                }
            }
            item.code = code;
            position++;
        }
    }

    /**
     * Exact, case-sensitive match against every item's code; non-item rows are ignored.
     */
    public boolean existsCode(String code) {
        for (ScanBean bean : list) {
            if (bean instanceof RowScanItem) {
                if (code.equals(((RowScanItem) bean).code)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断扫码是否已经完成
     * 完成不仅要判断position位置,还要判断前面的条码是否都完成
     */
    public boolean finisScan() {
        // Scans from index 0, so an item left blank earlier blocks completion even if the cursor
        // has moved on.
        for (int i = 0; i < list.size(); i++) {
            ScanBean bean = list.get(i);
            if (bean instanceof RowScanItem) {
                // Codes shorter than 2 characters count as unfinished.
                if (((RowScanItem) bean).code.length() < 2) {
                    // Only a cursor already past the end is moved back, to the first unfinished
                    // item; a cursor inside the list is left unchanged.
                    if (position >= list.size()) {
                        position = i;
                    }
                    return false;
                }
            }
        }
        // A list with no item rows counts as finished.
        return true;
    }
}
