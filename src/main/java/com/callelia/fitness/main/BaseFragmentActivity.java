package com.callelia.fitness.main;

/**
 * The older name of the activity base that hosts fragments; the common base does that.
 */
public class BaseFragmentActivity extends com.callelia.fitness.qingplus.base.BaseActivity {
}
