/*
 * Drives the attendance screen by fetching garten info, today's attendance for children or
 * teachers, and the attendance settings through the ApiService, then pushing the results to the
 * view. Child records are tallied into counters and shown, then written to the local greenDAO
 * database. In that write, missing classes are inserted and each child's check record is upserted.
 * Afterwards every stored class is re-tallied from the stored check records on an io thread into a
 * DbBByCheck row, which holds leave counts and an attendance rate. The three DAOs are taken once
 * in the constructor and shared by all callbacks.
 */
package com.valdadex.teacher.ui.mvp.ui.attendance;

import android.util.Log;

import com.valdadex.teacher.base.BaseApplication;
import com.valdadex.teacher.entity.DbBByCheck;
import com.valdadex.teacher.entity.DbClass;
import com.valdadex.teacher.entity.GartenCheckInfo;
import com.valdadex.teacher.entity.GartenInfo;
import com.valdadex.teacher.entity.SettingAtt;
import com.valdadex.teacher.entity.TodayAttendance;
import com.valdadex.teacher.entity.TodayAttendanceTeachers;
import com.valdadex.teacher.gen.DbBByCheckDao;
import com.valdadex.teacher.gen.DbClassDao;
import com.valdadex.teacher.gen.GartenCheckInfoDao;
import com.valdadex.teacher.ui.mvp.remote.ApiService;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Flowable;

import org.greenrobot.greendao.query.WhereCondition;

import java.math.BigDecimal;
import java.util.List;

import static com.valdadex.teacher.session.AppConstants.CHD_FORGET_CARD;
import static com.valdadex.teacher.session.AppConstants.CHD_LATE;
import static com.valdadex.teacher.session.AppConstants.CHD_LEAVE_EARLY;

public class AttendancePresenter implements AttendanceContract.AttendancePresenter{

    private ApiService model;
    AttendanceContract.AttendanceView view;
    GartenCheckInfoDao gartenCheckInfoDao;
    DbBByCheckDao bByCheckDao;
    DbClassDao classDao;

    /**
     * BaseApplication must already hold a DaoSession when a presenter is built, since all three
     * DAO lookups happen here.
     */
    public AttendancePresenter(ApiService model, AttendanceContract.AttendanceView view) {
        this.model = model;
        this.view = view;
        gartenCheckInfoDao=BaseApplication.getInstance().getDaoSession().getGartenCheckInfoDao();
        bByCheckDao=BaseApplication.getInstance().getDaoSession().getDbBByCheckDao();
        classDao=BaseApplication.getInstance().getDaoSession().getDbClassDao();
    }

    @Override
    public void loadBabyCount() {
        // Sums babynum over every class in the response; for example, classes of 12, 15 and 9
        // children show 36, and an empty class list shows 0.
        model.getGartenInfo(new ApiService.ResultCallback<GartenInfo>() {
            @Override
            public void onResult(GartenInfo gartenInfo) {
                int teachers = gartenInfo.getData().getTeachernum();
                int babyCount = 0;
                for (GartenInfo.DataBean.ClasslistBean classbean:gartenInfo.getData().getClasslist()) {
                    babyCount += classbean.getBabynum();
                }
                view.showBabyCount(babyCount);
            }
        });
    }

    @Override
    public void onSuccess(Object object) {
        // Passes the object to the model so that requests tied to it are cancelled.
        model.cancelRequests(object);
    }

    @Override
    public void loadAttendance(String path, int type) {
        // The path and type go to the model unchanged. The model answers through
        // onAttendanceLoaded for children or onTeacherAttendanceLoaded for teachers, and each
        // branch tallies the same status codes into seven counters.
        model.loadAttendanceStats(path, type, new ApiService.AttendanceListener() {
            @Override
            public void onAttendanceLoaded(final TodayAttendance attendances, String responseBody) {
                int normalCount = 0;
                int leave = 0;
                int late = 0;
                int leaveEarly = 0;
                int forgetCard = 0;
                int noCard = 0;
                int absenteeism = 0;
                // The list is final because the Runnables below read it.
                final List<TodayAttendance.DataBean> data = attendances.getData();
                Log.e("cx", data.size() + "");
                for (TodayAttendance.DataBean bean : data) {
                    int status = bean.getStatus();
//                    状态（1：出勤，4：缺勤，6：无刷卡）
                    int type=bean.getLeavetype();
//                    缺勤类型：1：缺勤、2：病假、3：事假
                    switch (type){
                        case 1:
                            break;
                        case 2:
                            leave++;
                            break;
                        case 3:
                            leave++;
                    }
                    // The status checks form an else-if chain, so a record adds to at most one
                    // status counter but may also add to leave. A child with status 4 and leave
                    // type 2 counts once in leave and not in absenteeism. If a CHD constant equals
                    // 1 or 6, the earlier branch wins.
                    if (status == 1) {
                        normalCount++;
                    } else if (status == CHD_LATE) {
                        late++;
                    } else if (status == CHD_LEAVE_EARLY) {
                        leaveEarly++;
                    } else if (status == CHD_FORGET_CARD) {
                        forgetCard++;
                    } else if (status == 6) {
                        noCard++;
                    }else if (status==4&&type==1){
                        absenteeism++;
                    }
                }
                Log.e("cx","normal="+normalCount+"late="+late+"earlygo="+leaveEarly+"forgetcheck="+forgetCard+"nocheck="+noCard+"absenteeism="+absenteeism+"leave="+leave);
                // The view gets the counts before any database write, so what it shows comes
                // straight from the response.
                view.showTodayAttendance(normalCount, late, leaveEarly, forgetCard, noCard, absenteeism, leave, responseBody, data);
                // Inserts a DbClass for each classid in the response that has no row yet, all in
                // one transaction. unique() throws when several rows match, and the swallowed
                // exception leaves dbClass null, which also leads to an insert. A classid repeated
                // in the data is found on its second lookup inside the same transaction, so it is
                // inserted once.
                classDao.getSession().runInTx(new Runnable() {
                    @Override
                    public void run() {
                        for (TodayAttendance.DataBean bean:data) {
                            DbClass dbClass=null;
                            try {
                                dbClass=classDao.queryBuilder().where(DbClassDao.Properties.classId.eq(bean.getClassid()),new WhereCondition[0]).build().unique();
                            }catch (Exception ep){}
                            if(dbClass==null){
                                DbClass db=new DbClass(bean.getClassid(),bean.getClassname());
                                classDao.insert(db);
                            }
                        }

                    }
                });
                // Writes one GartenCheckInfo per record, found by userid. An existing row is
                // overwritten by updating a freshly built entity; otherwise the entity is
                // inserted. This must finish before the per-class pass below, which reads these
                // rows.
                gartenCheckInfoDao.getSession().runInTx(new Runnable() {
                    @Override
                    public void run() {
                        for (TodayAttendance.DataBean bean:data) {
                            GartenCheckInfo gartenCheckInfo=null;
                            try {
                                gartenCheckInfo=gartenCheckInfoDao.queryBuilder().where(GartenCheckInfoDao.Properties.userid.eq(bean.getUserid()),new WhereCondition[0]).build().unique();
                            }catch (Exception ep){}

                            if (gartenCheckInfo!=null){
                                GartenCheckInfo gartenCheckInfo1=new GartenCheckInfo(bean.getUserid(),bean.getUsername(),bean.getGartenid(),bean.getClassid(),
                                        bean.getClassname(),bean.getCheckdate(),bean.getLeavetype(),bean.getStatus());
                                gartenCheckInfoDao.update(gartenCheckInfo1);
                            }else {
                                GartenCheckInfo gartenCheckInfo1=new GartenCheckInfo(bean.getUserid(),bean.getUsername(),bean.getGartenid(),bean.getClassid(),
                                        bean.getClassname(),bean.getCheckdate(),bean.getLeavetype(),bean.getStatus());
                                gartenCheckInfoDao.insert(gartenCheckInfo1);
                            }
                        }
                    }
                });
                // runInTx returns only after its transaction ends, so loadAll on the calling
                // thread sees the classes just inserted as well as any stored earlier.
                List<DbClass> dbClasses=classDao.loadAll();
                if (dbClasses!=null){
                    // Per-class attendance statistics, saved as DbBByCheck
                    Flowable.fromIterable(dbClasses).flatMap(new Function<DbClass, org.reactivestreams.Publisher<DbBByCheck>>() {
                        @Override
                        public org.reactivestreams.Publisher<DbBByCheck> apply(DbClass t) throws Exception {
                            // Reads every stored record for the class, so children absent from
                            // this response still count with their stored status.
                            List<GartenCheckInfo> gartenCheckInfos= gartenCheckInfoDao.queryBuilder().where(GartenCheckInfoDao.Properties.classid.eq(t.getClassid()),new WhereCondition[0])
                                    .build().list();
                            int absence1 = 0;
                            int sick1=0;
                            int personalLeave1=0;
                            int normal=0;
                            int late1=0;
                            int leaveEarly1=0;
                            int forgetCard1=0;
                            int noCard1=0;
                            int absenteeism1 = 0;
                            for (GartenCheckInfo gartenCheckInfo:gartenCheckInfos) {
                                int status = gartenCheckInfo.getStatus();
//                    状态（1：出勤，4：缺勤，6：无刷卡）
                                int type=gartenCheckInfo.getLeavetype();
//                    缺勤类型：1：缺勤、2：病假、3：事假
                                switch (type){
                                    case 1:
                                        absence1++;
                                        break;
                                    case 2:
                                        sick1++;
                                        break;
                                    case 3:
                                        personalLeave1++;
                                }
                                if (status == 1) {
                                    normal++;
                                } else if (status == CHD_LATE) {
                                    late1++;
                                } else if (status == CHD_LEAVE_EARLY) {
                                    leaveEarly1++;
                                } else if (status == CHD_FORGET_CARD) {
                                    forgetCard1++;
                                } else if (status ==6) {
                                    noCard1++;
                                }else if (status==4&&type==1){
                                    absenteeism1++;
                                }
                            }
                            // A class with no stored records emits nothing. This also keeps the
                            // rate from dividing by zero, which would give NaN, a value the
                            // BigDecimal constructor rejects.
                            if (gartenCheckInfos.isEmpty()) {
                                return Flowable.empty();
                            }
                            // The rate is computed as a double and then rounded half-up to two
                            // places. For example, 7 normal out of 9 records gives 77.777…, stored
                            // as "77.78%", and 9 out of 9 gives 100.0, stored as "100.0%".
                            BigDecimal p=new BigDecimal((double) normal/gartenCheckInfos.size()*100);
                            double pr=p.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                            Log.e("cx","出勤="+normal+"迟到="+late1+"早退="+leaveEarly1+"忘记刷卡="+forgetCard1+"无刷卡="+noCard1+"缺勤="+absenteeism1+"事假="+personalLeave1+"病假="+sick1+"总人数="+gartenCheckInfos.size()+"班级名="+t.getClassName()+"出勤率="+pr);
                            // The record keeps classid, class name, sick, personal leave,
                            // absenteeism and the rate string; the late, early-leave,
                            // forgotten-card and no-card tallies only reach the log.
                            return Flowable.fromArray(new DbBByCheck[]{new DbBByCheck(t.getClassid(),t.getClassName(),sick1,personalLeave1,absenteeism1,pr+"%")});
                        }
                    }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The cast is needed because the Consumer is typed as Object; each
                            // item emitted above is a DbBByCheck.
                            DbBByCheck dbBByCheck= (DbBByCheck) o;
                            // Upserts by classId: an existing row is replaced through update and a
                            // new class is inserted. Each item gets its own transaction on the
                            // main thread.
                            bByCheckDao.getSession().runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    DbBByCheck dbBByCheck2=null;
                                    try {
                                        dbBByCheck2=bByCheckDao.queryBuilder().where(DbBByCheckDao.Properties.classId.eq(dbBByCheck.getClassid()),new WhereCondition[0]).build().unique();
                                    }catch (Exception ep){}
                                    if (dbBByCheck2!=null){
                                        bByCheckDao.update(dbBByCheck);
                                    }else {
                                        bByCheckDao.insert(dbBByCheck);
                                    }

                                }
                            });
                        }
                    });

                }
            }

            @Override
            public void onTeacherAttendanceLoaded(TodayAttendanceTeachers attendances, String responseBody) {
                int normalCount = 0;
                int leave = 0;
                int late = 0;
                int leaveEarly = 0;
                int forgetCard = 0;
                int noCard = 0;
                int absenteeism = 0;
                List<TodayAttendanceTeachers.DataBean> data = attendances.getData();
                Log.e("cx", data.size() + "");
                for (TodayAttendanceTeachers.DataBean bean : data) {
                    int status = bean.getStatus();
//                    状态（1：出勤，4：缺勤，6：无刷卡）
                    int type=bean.getLeavetype();
//                    缺勤类型：1：缺勤、2：病假、3：事假
                   switch (type){
                       case 1:
                           break;
                       case 2:
                           leave++;
                           break;
                       case 3:
                           leave++;
                   }

                    if (status == 1) {
                        normalCount++;
                    } else if (status == CHD_LATE) {
                        late++;
                    } else if (status == CHD_LEAVE_EARLY) {
                        leaveEarly++;
                    } else if (status == CHD_FORGET_CARD) {
                        forgetCard++;
                    } else if (status == 6) {
                        noCard++;
                    }else if (status==4){
                        absenteeism++;
                    }

                }
                Log.e("cx","normal="+normalCount+"late="+late+"earlygo="+leaveEarly+"forgetcheck="+forgetCard+"nocheck="+noCard+"absenteeism="+absenteeism+"leave="+leave);
                view.showTeacherAttendance(normalCount, late, leaveEarly, forgetCard, noCard, absenteeism, leave, responseBody, data);
            }
        });
    }

    @Override
    public void loadSettings() {
        // An empty settings result opens the attendance settings, and a loaded one opens the
        // worker attendance screen.
        model.loadAttendanceConfigs(new ApiService.SettingListener() {
            @Override
            public void onEmpty() {
                view.openAttendanceSettings();
            }

            @Override
            public void onSettingLoaded(SettingAtt setting) {
                // The loaded setting itself is not passed to the view.
                view.openWorkerAttendance();
            }
        });
    }
}
