/*
 * Fills each item_tab3_adapter row from a DataModel, with its image loaded through Glide into img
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

public class TabThreeAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {


    public TabThreeAdapter(List<DataModel> data) {
        super(R.layout.item_tab3_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        // The image value is handed to Glide unchanged and no placeholder is set, so an empty
        // value leaves the view blank.
        Glide.with(getContext())
                .load(item.image)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.tv, item.title);
    }
}
