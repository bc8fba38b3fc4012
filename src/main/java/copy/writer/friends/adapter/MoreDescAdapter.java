/*
 * Shows only the miaoshu text of each DataModel in the tv view of an item_more1_adapter row; no
 * image is loaded.
 */
package copy.writer.friends.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import copy.writer.friends.R;
import copy.writer.friends.entity.DataModel;

import java.util.List;

public class MoreDescAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {


    public MoreDescAdapter(List<DataModel> data) {
        super(R.layout.item_more1_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        // DbHelper.queryShigeByType sets miaoshu, while the douyin queries there leave it unset.
        helper.setText(R.id.tv, item.miaoshu);
    }
}
