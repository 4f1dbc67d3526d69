/*
 * Lists places for one region, or searches them, depending on the searchType extra that ARouter
 * injects in initParam. With searchType 3 the search bar is shown, each non-empty query asks
 * WorldSubViewModel for page 1, and scrolling to the end asks for the next page of the same query.
 * Otherwise the title comes from worldData and one list, one level below it, is requested. The
 * paging state in pageNo, pageSize and query is shared by the text listener and the scroll
 * listener.
 */
package cn.sollelin.module.main.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sollelin.library.base.BaseActivity;
import cn.sollelin.library.base.utils.StringUtils;
import cn.sollelin.module.main.BR;
import cn.sollelin.module.main.R;
import cn.sollelin.module.main.databinding.WorldSubActivityBinding;
import cn.sollelin.module.main.entity.WorldListData;
import cn.sollelin.module.main.viewmodel.WorldSubViewModel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;

@Route(path = "/world/worldFrag/sub/detail")
public class WorldSubActivity extends BaseActivity<WorldSubActivityBinding, WorldSubViewModel> {
    public WorldListData worldData;
    public int country;
    public int searchType;

    /**
     * Page counter shared by both listeners: a new query resets it to 1, and each scroll to the
     * end adds 1.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private String query;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.world_sub_activity;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true)
                .navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData() {
        mBinding.ivBack.setOnClickListener(view -> finish());
        mBinding.tvCancel.setOnClickListener(view -> finish());
        // searchType 为 3 时是搜索模式
        if (searchType == 3) {
            loadMoreListener();
        } else {
            // Outside search mode worldData must be present, since its title is read here and its
            // level and id are read in getScenicData.
            mBinding.tvTitle.setText(worldData.getTitle());
            getScenicData();
        }
        mBinding.title.setVisibility(searchType == 3 ? View.GONE : View.VISIBLE);
        mBinding.searchTitle.setVisibility(searchType == 3 ? View.VISIBLE : View.GONE);

        mBinding.changeEdit.addContentTextChangedListener((editText, query) -> {
            // Empty text is ignored, so clearing the box keeps the last results and the last
            // query.
            if (!StringUtils.isEmpty(query)) {
                pageNo = 1;
                mViewModel.getScenicSearchList(pageNo, pageSize, query);
                this.query = query;
            }

        });
    }

    private LinearLayoutManager manager;

    // 滑到底部时加载下一页
    private void loadMoreListener() {
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The layout manager is looked up once, on the first scroll event, and cast to
                // LinearLayoutManager.
                if (manager == null) {
                    manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                }
                int lastCompletelyVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                // The next page loads only when scrolling has stopped with the last item fully
                // visible; for example, with 20 items loaded, position 19 must be completely on
                // screen.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastCompletelyVisibleItemPosition == totalItemCount - 1) {
                    pageNo = pageNo + 1;
                    if (searchType == 3) {
                        mViewModel.getScenicSearchList(pageNo, pageSize, query);
                    }
                }
            }
        });
    }

    private void getScenicData() {
        // Asks for the level one below worldData's, so level 1 becomes 2, filtered by country and
        // by worldData's id.
        mViewModel.getScenicList(worldData.getLevel() + 1, country, worldData.getId());
    }

}
