/*
 * Fills each item_home_adapter row from a DataModel, loading its image through Glide into the img
 * view and writing its title into the tv text view.
 */
package copy.writer.friends.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import copy.writer.friends.R;
import copy.writer.friends.entity.DataModel;

import java.util.List;

/**
 * 首页adapter
 */
public class HomeAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {


    public HomeAdapter(List<DataModel> data) {
        super(R.layout.item_home_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        // No placeholder is set here, unlike BtnGlideAdapter, so the view has nothing to show
        // while the image loads.
        Glide.with(getContext())
                .load(item.image)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.tv, item.title);
    }
}
