// Stand-in for the little-game SDK's banner pages (not served): one image per banner (ICON), a tap opens its game (CLICK).
package wowan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.json.JSONArray;
import org.json.JSONObject;

public class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final JSONArray data;

    public BannerAdapter(Context context, JSONArray data) {
        this.context = context;
        this.data = data;
    }

    public JSONArray getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.length();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new WrapperAdapter.Holder(image);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JSONObject banner = data.optJSONObject(position);
        String icon = JsonUtil.getString(banner, "ICON", "");
        final String click = JsonUtil.getString(banner, "CLICK", "");
        if (!TextUtils.isEmpty(icon)) {
            ImageLoader.loadImage(context, (ImageView) holder.itemView, icon);
        }
        holder.itemView.setOnClickListener(TextUtils.isEmpty(click) ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameCenterManager.openGame(context, click);
            }
        });
    }
}
