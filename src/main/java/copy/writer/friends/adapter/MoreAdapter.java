/*
 * Fills each item_more_adapter row from a DataModel, with its image loaded through Glide into img
 * and its title written into tv.
 */
package copy.writer.friends.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import copy.writer.friends.R;
import copy.writer.friends.entity.DataModel;

import java.util.List;

public class MoreAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {


    public MoreAdapter(List<DataModel> data) {
        super(R.layout.item_more_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        // The image value is passed to Glide unchanged, so a URL, path or any other model Glide
        // accepts will load; no placeholder is set.
        Glide.with(getContext())
                .load(item.image)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.tv, item.title);
    }
}
