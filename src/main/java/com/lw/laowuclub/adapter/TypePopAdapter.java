/*
 * Lists dropdown category tags and marks the selected one with red text and a visible image. The
 * marked row is the one whose id equals the selected id, or row 0 when no id was given. Every
 * other row gets normal text and a hidden image. A ViewHolder is kept in each row view's tag, so
 * every bind resets colour and image before marking.
 */
package com.lw.laowuclub.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lw.laowuclub.R;
import com.lw.laowuclub.data.TagsData;

import java.util.List;

//用于下拉分类的栏目适配器
public class TypePopAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<TagsData> tags;
    /**
     * Fixed at construction. A null or empty value means "nothing chosen", and then the first tag
     * is marked.
     */
    private String selectedId;
    private Resources resources;

    public TypePopAdapter(Context context, List<TagsData> datas, String id) {
        tags = datas;
        selectedId = id;
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int i) {
        return tags.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_type_pop, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TagsData tagsData = tags.get(i);

        holder.nameTv.setText(tagsData.getName());
        // Reset before marking: a recycled row may still show the red text and image from a
        // previously marked tag.
        holder.nameTv.setTextColor(resources.getColor(R.color.colorText));
        holder.img.setVisibility(View.GONE);

        // With selectedId "" only position 0 is marked. With "7" only the tag whose getId() equals
        // "7" is marked. If no tag matches, no row is marked.
        if (TextUtils.isEmpty(selectedId) && i == 0) {
            holder.nameTv.setTextColor(resources.getColor(R.color.colorRed));
            holder.img.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(selectedId) && selectedId.equals(tagsData.getId())) {
            holder.nameTv.setTextColor(resources.getColor(R.color.colorRed));
            holder.img.setVisibility(View.VISIBLE);
        }


        return convertView;
    }

    /**
     * Its fields are filled by ButterKnife.bind through TypePopAdapter$ViewHolder$$ViewBinder,
     * once per inflated row.
     */
    class ViewHolder {
        @Bind(R.id.name_tv)
        TextView nameTv;
        @Bind(R.id.img)
        ImageView img;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
