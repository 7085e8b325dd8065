/*
 * Drop-down popup listing suggested keywords under an anchor view. The findViewById override takes
 * the content view of pop_suggestion_keyword and sets up a vertical RecyclerView with its adapter.
 * show swaps in new data and opens the popup below the anchor. Tapping a row hands that
 * SuggestionKeyword to the registered CallBack, if one is set, and then closes the popup.
 */
package com.garmerex.mine.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmerex.mine.R;
import com.garmerex.mine.adapter.SuggestionKeywordAdapter;
import com.garmerex.mine.bean.SuggestionKeyword;
import com.lorvinix.library.view.AppPopWindow;

import java.util.ArrayList;

public class SuggestionKeywordPop extends AppPopWindow {

    RecyclerView recyclerView;
    SuggestionKeywordAdapter adapter;
    private CallBack callBack;

    public SuggestionKeywordPop(Context mContext, int width, int height) {
        super(mContext, width, height);
    }

    public SuggestionKeywordPop(Context mContext) {
        super(mContext);
    }

    @Override
    public int setContentViewId() {
        return R.layout.pop_suggestion_keyword;
    }

    @Override
    public void findViewById(View contentView) {
        recyclerView = contentView.findViewById(R.id.rvSuggestionKeyword);
        LinearLayoutManager manager = new LinearLayoutManager(getContentView().getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        adapter = new SuggestionKeywordAdapter();
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field. The clicked item is read from the
        // adapter's current data at that position.
        adapter.setOnItemClickListener((adapter,view,position)->{
            if(callBack!=null){
                callBack.back((SuggestionKeyword) adapter.getData().get(position));
            }
            // Dismisses after every tap, even when no callback was set.
            dismiss();
        });
    }

    public void show(View anchor, ArrayList<SuggestionKeyword> list){
        // adapter is only created in findViewById, so that must have run before show.
        adapter.replaceData(list);
        showAsDropDown(anchor);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void back(SuggestionKeyword keyword);
    }

}
