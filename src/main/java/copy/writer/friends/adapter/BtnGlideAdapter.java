/*
 * Binds each BtnModel to an item_btn row: its img is loaded through Glide into the img view, with
 * ic_empty shown until the load completes, and its title fills the title text.
 */
package copy.writer.friends.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import copy.writer.friends.R;
import copy.writer.friends.entity.BtnModel;

import java.util.List;

public class BtnGlideAdapter extends BaseQuickAdapter<BtnModel, BaseViewHolder> {

    public BtnGlideAdapter(List<BtnModel> data) {
        super(R.layout.item_btn, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BtnModel item) {
        // Glide is started from the adapter's context, so the request follows that context's
        // lifecycle; the placeholder also covers rows whose load is still running.
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.title, item.title);
    }
}
