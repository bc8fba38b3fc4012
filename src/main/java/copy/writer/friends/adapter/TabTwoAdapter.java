package copy.writer.friends.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import copy.writer.friends.R;
import copy.writer.friends.entity.DataModel;

import java.util.List;

public class TabTwoAdapter extends g.a.a.a.a.a<DataModel, BaseViewHolder> {


    public TabTwoAdapter(List<DataModel> data) {
        // Same binding as TabThreeAdapter. Only the row layout differs: item_tab2_adapter versus
        // item_tab3_adapter.
        super(R.layout.item_tab2_adapter, data);
    }

    @Override
    protected void h(BaseViewHolder helper, DataModel item) {
        com.bumptech.glide.b.u(o())
                .s(item.image)
                .p0((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.tv, item.title);
    }
}
