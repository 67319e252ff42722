/*
 * Shows a kindergarten's recipes for the current Monday-to-Sunday week. onCreate binds the views
 * and has setWeekRange store the week's first and last day in the static beginTime and endTime. It
 * then calls loadRecipes, which sets up the list and posts a query for that range. The order
 * matters because the request body reads those two fields.
 */
package com.valdadex.teacher.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.RecipeAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.Recipe;
import com.valdadex.teacher.session.AppConstants;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecipeActivity extends BaseActivity {

  @BindView(R.id.textView)
  TextView textView;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.recycleView)
  RecyclerView recycleView;

  /**
   * Both range fields are static, written by setWeekRange as yyyy-MM-dd strings and read when the
   * request body is built.
   */
  private static String beginTime; //获取某个日期一周的开始时间

  private static String endTime; //获取某个日期一周的结束时间

  private RecipeAdapter adapter;

  private List<Recipe.DataBean> dataList = new ArrayList();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.recycleview);
    ButterKnife.bind(this);
    textView.setText("食谱");
    initToolbar(toolbar, "");
    //设置时间范围
    setWeekRange(new Date());
    loadRecipes();
  }

  private void loadRecipes() {
    try {
      LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
      recycleView.setLayoutManager(layoutManager);
      adapter = new RecipeAdapter(R.layout.item_recipe, dataList);
      recycleView.setAdapter(adapter);
      // Request body: the garten id, the week range, and page 1 with page size 100, so at most 100
      // entries come back, sorted by daytime.
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("gartenid", getUserPrefs().getGartenId());
      jsonObject.put("begintime", beginTime);
      jsonObject.put("endtime", endTime);
      jsonObject.put("curpage", 1);
      jsonObject.put("pagesize", 100);
      jsonObject.put("sortord", "daytime");
      OkGo.<String>post("http://api.example/platform/service/kindergarten/cookbook/list")
          .tag(this)
          .upJson(jsonObject)
          .headers(AppConstants.KEY_TOKEN, getUserPrefs().getToken())
          .execute(new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          Recipe recipe = new Gson().fromJson(response.body(), Recipe.class);
          // Entries are appended only when result is 0 and total is positive; any other reply
          // leaves the list empty.
          if (recipe.getResult() == 0 && recipe.getTotal() > 0) {
            adapter.addData(recipe.getData());
          }
        }
      });
    } catch (JSONException e) {
      // If building the JSON fails, the stack trace is printed and no request is sent, though the
      // empty list is already set up.
      e.printStackTrace();
    }
  }

  /**
   * set the week range by date time
   *
   * @param date Date    为某一天的时间
   */
  private static void setWeekRange(Date date) {
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so week is 0 only on a Sunday.
    int week = cal.get(Calendar.DAY_OF_WEEK) - 1;
    if (0 == week) { //当前日期为周日时，需调整一下，否则获取的一周日期会有问题
      // Stepping back to Saturday keeps Sunday in the week that began the previous Monday: without
      // it Sunday (1) would move 2 − 1 = +1 day to the following Monday; with it Saturday (7)
      // moves 2 − 7 = −5 days back to Monday.
      cal.add(Calendar.DATE, -1);
    }
    cal.setFirstDayOfWeek(Calendar.MONDAY); //以周一为首日
    // setFirstDayOfWeek does not renumber DAY_OF_WEEK, so a Wednesday still reads 4 and the next
    // step moves 2 − 4 = −2 days to Monday.
    int day = cal.get(Calendar.DAY_OF_WEEK);
    //根据cal.DAY_OF_WEEK获取当天的日期属于星期几，用当前日减去属于星期几，获取这周星期一的日期
    cal.add(Calendar.DATE, cal.getFirstDayOfWeek() - day);
    beginTime = df.format(cal.getTime());
    // Adding 6 to the day field relies on the calendar rolling over: a Monday on day 28 of a
    // 30-day month gives day 34, which becomes day 4 of the next month, the Sunday.
    cal.set(Calendar.DATE, cal.get(Calendar.DATE) + 6);
    endTime = df.format(cal.getTime());
  }
}
