/*
 * Screen that shows a paged list of comments for one item and lets the user post a new one from an
 * EditText. The item type and id come from the Intent, and initView fetches one page starting at
 * offset ALLSUM into the shared list that the adapter displays. The refresh layout's delegate
 * callbacks set ALLSUM to 0 for a pull-down refresh or move it forward by 10 for load-more, then
 * call initView. The fetch callbacks end whichever animation matches ALLSUM. Pressing Enter in the
 * EditText posts a comment, and a successful post starts a refresh so the new comment appears.
 */
package com.pelmenia.com.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmenia.com.BaseActivity;
import com.pelmenia.com.R;
import com.pelmenia.com.adapter.PingLunRy_Adapter;
import com.pelmenia.com.bean.CodeBean;
import com.pelmenia.com.bean.PingLunBean;
import com.pelmenia.com.datas.MyApplication;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class Act_Pinglun extends BaseActivity implements View.OnClickListener ,BGARefreshLayout.BGARefreshLayoutDelegate{


    @BindView(R.id.title_bar_back)
    ImageView titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.pinglun_ry)
    RecyclerView pinglunRy;
    @BindView(R.id.act_pinglun_edit)
    EditText actPinglunEdit;
    private Gson gson;
    private String mType;
    private String mSheJiId;
    private PingLunRy_Adapter mAdapter;
    /**
     * Offset sent as data[start]. 0 means a fresh first page and each load-more adds 10. An empty
     * or failed load-more subtracts 10 again, so the next attempt repeats the same offset. The
     * page size of 10 is fixed here, not read from the reply.
     */
    private int ALLSUM=0;
    /**
     * The adapter receives this one instance, and later pages are appended to it or cleared from
     * it in place. Reassigning it would leave the adapter showing the old list.
     */
    private List<PingLunBean.DatalistBean> list=new ArrayList<>();
    @BindView(R.id.act_pinglun_refresh)
    BGARefreshLayout actPinglunRefresh;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pinglun);
        ButterKnife.bind(this);
        mType=this.getIntent().getStringExtra("flag");
        mSheJiId=this.getIntent().getStringExtra("mZuoPinId");
        // initFresh must run before initView, because the request's callbacks use mAdapter and
        // actPinglunRefresh. initData only installs the key listener on the comment box.
        initFresh();
        initTitleBar();
        initView();
        initData();
        pinglunRy.setLayoutManager(new LinearLayoutManager(getAct()));
    }

    private void initFresh() {
        actPinglunRefresh.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getAct(), true);
        actPinglunRefresh.setRefreshViewHolder(refreshViewHolder);
        mAdapter = new PingLunRy_Adapter(getAct(),list);
        mAdapter.setItems(list);
        pinglunRy.setAdapter(mAdapter);

    }

    @Override
    protected void initTitleBar() {
        titleBarBack.setOnClickListener(this);
        actPinglunEdit.setOnClickListener(this);
        titleBarTv.setText("评论");
    }

    @Override
    protected void initView() {
        // Loads one page of comments for mSheJiId and mType at offset ALLSUM, without user
        // credentials. It never resets ALLSUM itself, so callers set the offset first.
        OkGo.<String>post("https://api.example/index.php/Mobile/Api/index")
                .params("action","get_comment_list")
                .params("data[id_value]",mSheJiId)
                .params("data[type]",mType)
                .params("data[start]",ALLSUM)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson=new Gson();
                        PingLunBean lunBean=gson.fromJson(response.body(),PingLunBean.class);
                        // A reply counts as data only when status is 1 and datalist is non-empty.
                        // For example, after one load-more ALLSUM is 10, so rows are appended and
                        // endLoadingMore is called. An empty reply at 10 goes to the last branch
                        // and puts ALLSUM back to 0.
                        if (lunBean.getStatus()==1&&lunBean.getDatalist()!=null&&lunBean.getDatalist().size()>0){
                            // A first-page reply replaces the old rows instead of appending to
                            // them, which is how a refresh drops stale comments.
                            if (ALLSUM==0){
                                list.clear();
                                actPinglunRefresh.endRefreshing();
                            }else {
                                actPinglunRefresh.endLoadingMore();
                            }
                            list.addAll(lunBean.getDatalist());
                            mAdapter.notifyDataSetChanged();
                        }else if (ALLSUM==0){
                            //没有评论
                            list.clear();
                            mAdapter.notifyDataSetChanged();
                            actPinglunRefresh.endRefreshing();
                        }else{
                            //没有更多: 下次加载仍从这里开始
                            ALLSUM=ALLSUM-10;
                            actPinglunRefresh.endLoadingMore();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request follows the same offset rule. A failed load-more steps
                        // ALLSUM back by 10, and a failed refresh leaves the current list as it
                        // was.
                        if (ALLSUM==0){
                            actPinglunRefresh.endRefreshing();
                        }else{
                            ALLSUM=ALLSUM-10;
                            actPinglunRefresh.endLoadingMore();
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        // This key listener handles every key on the comment box: Enter sends, Delete is done by
        // hand, and Back closes the screen. Returning true at the end also consumes any other key
        // event it receives.
        actPinglunEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode==KeyEvent.KEYCODE_ENTER&&keyEvent.getAction()==KeyEvent.ACTION_DOWN){
                    // With no stored user id the login screen opens and nothing is sent. Returning
                    // false lets the key event go on to the EditText.
                    if (MyApplication.getApp().getmSP().getUserID().equals("")){
                        startActivity(new Intent(getAct(),Act_Login.class));
                        return false;
                    }
                    if (actPinglunEdit.getText().toString().trim().equals("")){
                        toastS("请填写评论后发送");
                        return false;
                    }
                    // Posts the trimmed text with the user's id and token under the same item id
                    // and type used for loading, so the new comment belongs to the list on screen.
                    OkGo.<String>post("https://api.example/index.php/Mobile/Api/index")
                            .params("uid",MyApplication.getApp().getmSP().getUserID())
                            .params("token",MyApplication.getApp().getmSP().getUserToken())
                            .params("action","post_comment_data")
                            .params("data[id_value]",mSheJiId)
                            .params("data[type]",mType)
                            .params("data[info]",actPinglunEdit.getText().toString().trim())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    gson=new Gson();
                                    CodeBean codeBean=gson.fromJson(response.body(),CodeBean.class);
                                    if (codeBean.getStatus()==1){
                                        actPinglunEdit.setText("");
                                        actPinglunEdit.setCursorVisible(false);
                                        InputMethodManager im = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                                        im.hideSoftInputFromWindow(Act_Pinglun.this.getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                        // beginRefreshing leads to
                                        // onBGARefreshLayoutBeginRefreshing, which resets ALLSUM
                                        // to 0 and reloads from the first page, so the new comment
                                        // shows without a separate fetch here.
                                        actPinglunRefresh.beginRefreshing();
                                    }else{
                                        toastS(codeBean.getInfo());
                                    }
                                }
                            });
                }
                //监听删除键
                if (keyCode==KeyEvent.KEYCODE_DEL&&keyEvent.getAction()==KeyEvent.ACTION_DOWN) {
                    // Removes the one character before the cursor. For example, text "abc" with
                    // the cursor at 2 becomes "ac" with the cursor at 1, and at position 0 nothing
                    // changes.
                    String comment = actPinglunEdit.getText().toString();
                    int cursor = actPinglunEdit.getSelectionStart();
                    if (cursor > 0) {
                        String debugCommentNew = comment.substring(
                                0, cursor - 1) + comment.substring(cursor);
                        actPinglunEdit.setText(debugCommentNew);
                        actPinglunEdit.setSelection(cursor - 1);
                    }
                }
                // The listener consumes the Back key, so this is where the screen closes while the
                // box has focus.
                if (keyCode==KeyEvent.KEYCODE_BACK){
                    finish();
                }
                return true;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_bar_back:
                finish();
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down refresh always restarts from offset 0, so initView clears the list when the
        // reply arrives.
        ALLSUM=0;
        initView();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The offset moves ahead by 10 before the request, to match the assumed page size.
        // Returning true tells the layout a load is under way, and initView's callbacks end it and
        // undo the step if no rows come back.
        ALLSUM=ALLSUM+10;
        initView();
        return true;
    }
}
