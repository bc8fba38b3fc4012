/*
 * Shows a list of plain image strings, each loaded through Glide into the img view of an
 * item_photo_adapter row.
 */
package copy.writer.friends.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import copy.writer.friends.R;

import java.util.List;

public class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public PhotoAdapter(List<String> data) {
        super(R.layout.item_photo_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string goes to Glide as is, for example the bigpicture values that
        // DbHelper.queryStaticImagesByType returns.
        Glide.with(getContext())
                .load(item)
                .into((ImageView) helper.findView(R.id.img));

    }
}
