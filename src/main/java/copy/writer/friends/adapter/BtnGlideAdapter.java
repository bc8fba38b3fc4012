package copy.writer.friends.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import copy.writer.friends.R;
import copy.writer.friends.entity.BtnModel;

import java.util.List;

public class BtnGlideAdapter extends g.a.a.a.a.a<BtnModel, BaseViewHolder> {

    public BtnGlideAdapter(List<BtnModel> data) {
        super(R.layout.item_btn, data);
    }

    @Override
    protected void h(BaseViewHolder helper, BtnModel item) {
        // Unlike BtnImageTextAdapter, the image comes from item.img through Glide, with
        // R.mipmap.ic_empty also passed into the request.
        com.bumptech.glide.b.u(o())
                .s(item.img)
                .Q(R.mipmap.ic_empty)
                .p0(helper.getView(R.id.img));
        helper.setText(R.id.title, item.title);
    }
}
