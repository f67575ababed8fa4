/*
 * Keeps the Model, View and BaseSchedulerProvider given to its constructor in private fields, with
 * no methods that read them.
 */
package com.zenratix.kksocialsecurity.civil.basemvp;

import com.zenratix.kksocialsecurity.civil.utils.schedulers.BaseSchedulerProvider;

public class Presenter {
    private Model model;
    private View view;
    private BaseSchedulerProvider schedulerProvider;
    /**
     * Stores each argument as given, without null checks.
     */
    public Presenter(Model model, View view, BaseSchedulerProvider schedulerProvider) {
        this.model = model;
        this.view = view;
        this.schedulerProvider = schedulerProvider;
    }

}
