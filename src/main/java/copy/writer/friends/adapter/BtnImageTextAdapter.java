/*
 * Binds each BtnModel to an item_btn2 row, setting its image field as a drawable resource and its
 * title as text, with no network or Glide load.
 */
package copy.writer.friends.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import copy.writer.friends.R;
import copy.writer.friends.entity.BtnModel;

import java.util.List;

public class BtnImageTextAdapter extends BaseQuickAdapter<BtnModel, BaseViewHolder> {

    public BtnImageTextAdapter(List<BtnModel> data) {
        super(R.layout.item_btn2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BtnModel item) {
        // Here image is used as a resource id, while BtnGlideAdapter loads the img field through
        // Glide instead.
        helper.setImageResource(R.id.img, item.image);
        helper.setText(R.id.title, item.title);
    }
}
