package copy.writer.friends.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import copy.writer.friends.R;

import java.util.List;

public class PhotoAdapter extends g.a.a.a.a.a<String, BaseViewHolder> {


    public PhotoAdapter(List<String> data) {
        super(R.layout.item_photo_adapter, data);
    }

    /**
     * Each item is a picture string, as returned by queryStaticImagesByType, loaded into img.
     */
    @Override
    protected void h(BaseViewHolder helper, String item) {
        com.bumptech.glide.b.u(o())
                .s(item)
                .p0((ImageView) helper.findView(R.id.img));

    }
}
