/*
 * Shows the current month's outlay and income totals. onCreate computes the month's bounds as the
 * first millisecond of day 1 through the last millisecond of the month, then subscribes to the
 * per-kind sums for that range. Each emission is moved onto the main thread and written into the
 * two text views. The subscription lives until onDestroy disposes it.
 */
package com.hlfta.dsjz.ui.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.hlfta.dsjz.App;
import com.hlfta.dsjz.R;
import com.hlfta.dsjz.database.entity.TypeSum;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import me.bakumon.moneykeeper.ActivityHomeBinding;
import me.bakumon.moneykeeper.BindingAdapters;

/**
 * The launcher: shows this month's outlay and income, updated when records change.
 */
public class HomeActivity extends AppCompatActivity {
    private Disposable monthSums;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityHomeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        Calendar calendar = Calendar.getInstance();
        // Setting the fields this way leaves the current millisecond untouched, which is why the
        // next line clears it. Without that, "from" could start up to 999 ms after midnight.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date from = calendar.getTime();
        calendar.add(Calendar.MONTH, 1);
        // One millisecond before the next month's start. For example, in March "to" is 31 March
        // 23:59:59.999, which fits the inclusive BETWEEN of the query.
        Date to = new Date(calendar.getTimeInMillis() - 1);
        Handler mainThread = new Handler(Looper.getMainLooper());
        // The Flowable emits again whenever the record or recordtype table changes. Posting
        // through a main-looper Handler makes each update of the text views run on the UI thread.
        monthSums = App.getInstance().getAppDatabase().getTypeSumMoney(from, to)
                .observeOn(Schedulers.from(mainThread::post))
                .subscribe(sums -> {
                    // A kind with no records in the month has no row, so it stays at zero. An
                    // empty list therefore shows 0.00 for both. Type 0 is outlay, and any other
                    // type is counted as income.
                    BigDecimal outlay = BigDecimal.ZERO;
                    BigDecimal income = BigDecimal.ZERO;
                    for (TypeSum sum : sums) {
                        if (sum.type == 0) {
                            outlay = sum.sumMoney;
                        } else {
                            income = sum.sumMoney;
                        }
                    }
                    BindingAdapters.setMoneyText(binding.monthOutlayText, outlay);
                    BindingAdapters.setMoneyText(binding.monthIncomeText, income);
                });
    }

    @Override
    protected void onDestroy() {
        // Stops further emissions from touching this activity's views once it is gone. monthSums
        // is always set, because onCreate assigns it.
        monthSums.dispose();
        super.onDestroy();
    }
}
