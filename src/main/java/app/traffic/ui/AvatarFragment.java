/*
 * Shows a three-column grid of avatars with pull-to-refresh and load-more, backed by a lazily
 * created AvatarViewModel. createBinding inflates the layout and checks that its three required
 * views exist. initViews wires the refresh layout, the adapter and the collect button. initData
 * observes the avatar list and requests a page. Tapping an item opens the detail activity with the
 * avatar's id and source URL; the listener classes each receive this fragment.
 */
package app.traffic.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import avatar.picker.AvatarAdapter;
import avatar.binding.RefreshListBinding;
import app.avatar.AvatarViewModel;

import com.ixlelio.compa.R;
import com.ixlelio.compa.activity.XingqiuAvatarDetailActivity;
import com.ixlelio.compa.avatar.bean.AvatarBean;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class AvatarFragment extends BaseBindingFragment<RefreshListBinding> {

    public final Lazy<AvatarViewModel> viewModel;
    public AvatarAdapter adapter;
    public boolean isLoaded;

    public AvatarFragment() {
        // The fragment is its own ViewModelStoreOwner, so the view model lives in this fragment's
        // store and not in the activity's.
        Function0<Fragment> ownerProducer = new Function0<Fragment>() {
            @Override
            public Fragment invoke() {
                return AvatarFragment.this;
            }
        };
        KClass<AvatarViewModel> viewModelClass = Reflection.getOrCreateKotlinClass(AvatarViewModel.class);
        Function0<ViewModelStore> storeProducer = new Function0<ViewModelStore>() {
            @Override
            public ViewModelStore invoke() {
                ViewModelStore viewModelStore =
                        ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                return viewModelStore;
            }
        };
        // Uses the fragment's default factory; no view model is created until getValue is first
        // called.
        Function0<ViewModelProvider.Factory> factory = () -> getDefaultViewModelProviderFactory();
        viewModel = new ViewModelLazy<>(viewModelClass, storeProducer, factory);
    }

    @Override
    public RefreshListBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // Inflated without a parent; the root is cast to FrameLayout when the binding is built.
        View view = inflater.inflate(R.layout.xingqiu_fragment_avatar, null, false);
        // missingId is set before each lookup so the exception names the first absent view. For
        // example, if iv_collect is found but refresh_layout is not, the message names
        // refresh_layout.
        int missingId = R.id.iv_collect;
        ImageView collectView = (ImageView) view.findViewById(R.id.iv_collect);
        if (collectView != null) {
            missingId = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
            if (refreshLayout != null) {
                missingId = R.id.rlv_avatar;
                RecyclerView recycler = (RecyclerView) view.findViewById(R.id.rlv_avatar);
                if (recycler != null) {
                    return new RefreshListBinding((FrameLayout) view, collectView, refreshLayout, recycler);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final AvatarViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    public void initData() {
        getViewModel().avatars.observe(this, new PageListObserver(this));
        // The observer is attached before the load is requested; loadPage receives
        // RecyclerView.NO_POSITION, which is -1.
        getViewModel().loadPage(RecyclerView.NO_POSITION);
    }

    @Override
    public void initViews() {
        getBinding().refresh.setRefreshHeader(new ClassicsHeader(requireContext()));
        getBinding().refresh.setRefreshFooter(new ClassicsFooter(requireContext()));
        getBinding().refresh.setOnRefreshListener(new RefreshListener(this)); // 刷新
        SmartRefreshLayout refreshLayout = getBinding().refresh;
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this)); // 加载更多
        RecyclerView recycler = getBinding().recycler;
        // Three avatars per row.
        recycler.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        AvatarAdapter avatarAdapter = new AvatarAdapter();
        // The handler ignores the position and passes the bean's id and source URL as the extras
        // avatar_id and sourceUrl.
        avatarAdapter.onItemClick = new Function2<Integer, AvatarBean, Unit>() {
            @Override
            public Unit invoke(Integer position, AvatarBean avatarBean) {
                Intent intent =
                        new Intent(requireContext(), XingqiuAvatarDetailActivity.class);
                intent.putExtra("avatar_id", avatarBean.getId());
                intent.putExtra("sourceUrl", avatarBean.getSourceUrl());
                startActivity(intent);
                return Unit.INSTANCE;
            }
        };
        // Held in the adapter field as well as set on the recycler, so other code holding this
        // fragment can reach the same adapter.
        adapter = avatarAdapter;
        recycler.setAdapter(avatarAdapter);
        getBinding().image.setOnClickListener(new OpenAvatarCollectListener(this));
    }
}
