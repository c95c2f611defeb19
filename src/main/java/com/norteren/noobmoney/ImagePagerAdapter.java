/*
 * Supplies banner views for a pager. Each page shows one BannerEntity.HomeBean's picture. When
 * tapped, it logs a click and dispatches on the bean's url field, which acts as a numeric code
 * choosing a screen, SDK list, external link or chat. Pages come from the recycling base class
 * through getView, which reuses a ViewHolder kept in the view's tag. With setInfiniteLoop(true),
 * getCount reports Integer.MAX_VALUE and getPosition wraps each page index back onto the list, so
 * the pager can keep scrolling. Several codes cast the context to HomeActivity, so the adapter
 * must be built with that activity for those banners to work.
 */
package com.norteren.noobmoney;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melvilia.task.openapi.DyAdApi;
import com.fc.tjcpl.sdk.TJSDK;
import com.norteren.noobmoney.adapter.jakewharton.salvage.RecyclingPagerAdapter;
import com.norteren.noobmoney.entity.BannerEntity;
import com.norteren.noobmoney.mvp.view.activity.ChallengeActivity;
import com.norteren.noobmoney.mvp.view.activity.CheckInActivity;
import com.norteren.noobmoney.mvp.view.activity.EarlyUpSignActivity;
import com.norteren.noobmoney.mvp.view.activity.HomeActivity;
import com.norteren.noobmoney.mvp.view.activity.HotTopActivity;
import com.norteren.noobmoney.mvp.view.activity.NewTaskActivity;
import com.norteren.noobmoney.mvp.view.activity.TastListActivity;
import com.norteren.noobmoney.mvp.view.activity.WebActivity;
import com.norteren.noobmoney.rxbus.RxBus;
import com.norteren.noobmoney.rxbus.RxEvent;
import com.norteren.noobmoney.util.ComUtils;
import com.norteren.noobmoney.util.ImageShowUtil;
import com.norteren.noobmoney.util.ListUtils;
import com.norteren.noobmoney.util.MobUtils;
import com.norteren.noobmoney.util.SPUtils;
import com.drabevia.sdk.mduisdk.AdManager;
import com.xianwan.sdklibrary.helper.XWADPage;
import com.xianwan.sdklibrary.helper.XWADPageConfig;
import com.xl.sdk.XLSdk;

import java.util.List;

/**
 * 首页轮播图的图片Adapter
 *
 */
public class ImagePagerAdapter extends RecyclingPagerAdapter {
        private Context context;
        private List<BannerEntity.HomeBean> imageIdList;
        /**
         * List length taken once in the constructor; only getPosition uses it, for wrapping.
         */
        private int size;
        /**
         * False after construction; turned on through setInfiniteLoop.
         */
        private boolean isInfiniteLoop;
        private LayoutInflater inflater;
    public ImagePagerAdapter(Context context, List<BannerEntity.HomeBean> imageIdList) {
        this.context = context;
        this.imageIdList = imageIdList;
        this.size = ListUtils.getSize(imageIdList);
        isInfiniteLoop = false;
        inflater=LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        // Infinite loop
        return isInfiniteLoop ? Integer.MAX_VALUE : ListUtils.getSize(imageIdList);
    }
    /**
     * get really position
     */
    private int getPosition(int position) {
        // Maps a pager index to a list index: with looping on and 3 banners, index 7 gives 7 % 3 =
        // 1, the second banner. Looping over an empty list makes size 0, and the modulo then
        // throws ArithmeticException.
        return isInfiniteLoop ? position % size : position;
    }
    @Override
    public View getView(int position, View view, ViewGroup container) {
        ViewHolder holder;
        if (view==null){
            // First use of this page view: inflate it and cache the ImageView in the tag, so
            // recycled views skip findViewById.
            view=inflater.inflate(R.layout.index_image_list_item,null);
            holder=new ViewHolder();
            holder.imageView=(ImageView)view.findViewById(R.id.image_item);
            view.setTag(holder);
        }else{
            holder=(ViewHolder)view.getTag();
        }
        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        final BannerEntity.HomeBean model=imageIdList.get(getPosition(position));
        ImageShowUtil.showRoundCornerImage(model.getPictureurl(),holder.imageView);
        //根据模块类型进行启动不同的Activity
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             //友盟统计点击事件
                MobUtils.onMobEvent(context,"BANNER");
                String url = model.getUrl();
                String userId = SPUtils.getInstance().getString("userid");
                // An empty user id only posts a logout event. The switch below still runs, so
                // targets that take the id receive the empty string.
                if (userId.equals("")){
                    RxBus.getInstance().post(new RxEvent("login_out"));
                }
               // url holds the action code, and model.text carries that code's argument where one
               // is needed (codes 1, 4 and 15). Codes not listed, such as 8 and 11, do nothing.
               switch (url){
                   case "1"://web
               Intent intent = new Intent();
               intent.setAction("android.intent.action.VIEW");
               // Code 1 hands model.text to whatever app handles a VIEW intent for that URI,
               // outside this app.
               Uri content_url = Uri.parse(model.text);
               intent.setData(content_url);
               context.startActivity(intent);
               break;
                   case "2":
                       context.startActivity(new Intent(context, TastListActivity.class));
                       break;
                   case "3":
                       DyAdApi.getDyAdApi().jumpAdList(context, userId, 0);
                       DyAdApi.getDyAdApi().setTitleBarColor(R.color.maincolor);
                       DyAdApi.getDyAdApi().setTitle("小白游赚");
                       break;
                   case "4":
                       ComUtils.startQQ(context,3,model.text);
                       break;
                   case "5":
                       // Throws ClassCastException unless the context is a HomeActivity; code 5
                       // opens its recommend section with argument 2.
                       HomeActivity activity= (HomeActivity) context;
                       if (activity!=null){
                           activity.goRecommend(2);
                       }
                       break;
                   case "6":
                      //热门头条
                       context.startActivity(new Intent(context, HotTopActivity.class));
                       break;
                   case "7":

                       AdManager.getInstance(context).setBackGroundColor("#FFE148");
                       AdManager.getInstance(context).setWeChatTaskTitle("微信赚钱");
                       AdManager.getInstance(context).openWeChatTaskSetList(((HomeActivity)context));

                       break;
                   case "9":
                       ((HomeActivity) context).startActivityForResult(new Intent(context, NewTaskActivity.class), 200);
                       break;
                   case "10":
                       context.startActivity(new Intent(context, CheckInActivity.class));
                       break;
                   case "12":
                     //提现闯关赛
                       context.startActivity(new Intent(context, ChallengeActivity.class));
                       break;
                   case "13":
                      //今日早起签到
                       context.startActivity(new Intent(context, EarlyUpSignActivity.class));
                       break;
                   case "14":
                       //每日推荐的推荐任务
                       HomeActivity activity2= (HomeActivity) context;
                       if (activity2!=null){
                           activity2.goRecommend(1);
                       }
                       break;
                   case "15":
                       //活动页
                       WebActivity.start(context, "活动", model.getText()+"?cachekey="+SPUtils.getInstance().getString("cachekey"));
                       break;
                   case "16":
                       //天机SDK
                  HomeActivity  mHomeActivity = (HomeActivity) context;
                   // Below Android 10 the SDK gets an empty id. From Android 10 on, it gets the
                   // OAID that MyApplication stores under "oaid", which is only present after that
                   // identifier callback has run.
                   if (Build.VERSION.SDK_INT< Build.VERSION_CODES.Q){
                       TJSDK.show(mHomeActivity,"");
                        }else {
                       String old_oaid = SPUtils.getInstance().getString("oaid");
                       TJSDK.show(mHomeActivity,old_oaid);
                   }
                       break;
                   case "17":
                     //闲赚SDK
                       XLSdk.updateUserId(userId);
                       XLSdk.enterAdList(context);
                       break;
                   case "18":
                       //闲玩SDK
                       XWADPage.jumpToAD(new XWADPageConfig.Builder(userId)
                               .pageType(0)
                               .msaOAID(SPUtils.getInstance().getString("oaid"))
                               .build());
                       break;
                   default:
                       break;

               }
            }
        });
        return view;
    }
    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }
    public ImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        // Returns this so the call can be chained onto the constructor.
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }
    private static class ViewHolder {
        ImageView imageView;
    }
}
