/*
 * Wires twelve LinearLayout tiles of a HomeCategroryView to its fields and to its single
 * onViewClicked handler, and undoes that wiring on unbind. The constructor must run once the
 * ll_home_categrory01 to ll_home_categrory12 views exist under source, because each lookup throws
 * for an absent or wrongly typed view. For every tile it stores the cast view in the target, keeps
 * its own reference to the same view, and installs a debouncing click listener. unbind nulls the
 * target's fields first and then uses the kept references to detach each listener; it may run only
 * once per instance.
 */
package market.huashang.com.huashanghui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import market.huashang.com.huashanghui.R;

public class HomeCategroryView_ViewBinding implements Unbinder {
  /**
   * The bound view. It is set in the constructor and nulled by unbind, which treats a null value
   * as a sign of a second call.
   */
  private HomeCategroryView target;

  /**
   * Private reference to the first tile, kept apart from the target's field so unbind can still
   * reach the view to detach its listener after nulling mLlHomeCategrory01; the fields for tiles
   * 02 to 12 follow the same pattern.
   */
  private View viewLlHomeCategrory01;

  private View viewLlHomeCategrory02;

  private View viewLlHomeCategrory03;

  private View viewLlHomeCategrory04;

  private View viewLlHomeCategrory05;

  private View viewLlHomeCategrory06;

  private View viewLlHomeCategrory07;

  private View viewLlHomeCategrory08;

  private View viewLlHomeCategrory09;

  private View viewLlHomeCategrory10;

  private View viewLlHomeCategrory11;

  private View viewLlHomeCategrory12;

  /**
   * Binds against the target itself, so the tiles are looked up among the target's own views.
   */
  @UiThread
  public HomeCategroryView_ViewBinding(HomeCategroryView target) {
    this(target, target);
  }

  /**
   * Looks up the tiles inside source and writes them into target; target is final because every
   * anonymous click listener below captures it.
   */
  @UiThread
  public HomeCategroryView_ViewBinding(final HomeCategroryView target, View source) {
    this.target = target;

    // One holder is reused for each lookup, so every block below follows the same find, cast,
    // remember, listen sequence.
    View view;
    // Throws if the id is missing from source; the description string only feeds the error
    // message.
    view = Utils.findRequiredView(source, R.id.ll_home_categrory01, "field 'mLlHomeCategrory01' and method 'onViewClicked'");
    // Throws when the found view is not a LinearLayout, naming the field in the message.
    target.mLlHomeCategrory01 = Utils.castView(view, R.id.ll_home_categrory01, "field 'mLlHomeCategrory01'", LinearLayout.class);
    viewLlHomeCategrory01 = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables
    // clicking after a handled one, so a rapid double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve tiles share this handler. The clicked view is passed on so the target can
        // tell the tiles apart, for example by v.getId().
        target.onViewClicked(v);
      }
    });
    // Second tile. This block matches the first apart from the id and field, and so do the blocks
    // for tiles 03 to 12.
    view = Utils.findRequiredView(source, R.id.ll_home_categrory02, "field 'mLlHomeCategrory02' and method 'onViewClicked'");
    target.mLlHomeCategrory02 = Utils.castView(view, R.id.ll_home_categrory02, "field 'mLlHomeCategrory02'", LinearLayout.class);
    viewLlHomeCategrory02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_categrory03, "field 'mLlHomeCategrory03' and method 'onViewClicked'");
    target.mLlHomeCategrory03 = Utils.castView(view, R.id.ll_home_categrory03, "field 'mLlHomeCategrory03'", LinearLayout.class);
    viewLlHomeCategrory03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_categrory04, "field 'mLlHomeCategrory04' and method 'onViewClicked'");
    target.mLlHomeCategrory04 = Utils.castView(view, R.id.ll_home_categrory04, "field 'mLlHomeCategrory04'", LinearLayout.class);
    viewLlHomeCategrory04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_categrory05, "field 'mLlHomeCategrory05' and method 'onViewClicked'");
    target.mLlHomeCategrory05 = Utils.castView(view, R.id.ll_home_categrory05, "field 'mLlHomeCategrory05'", LinearLayout.class);
    viewLlHomeCategrory05 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_categrory06, "field 'mLlHomeCategrory06' and method 'onViewClicked'");
    target.mLlHomeCategrory06 = Utils.castView(view, R.id.ll_home_categrory06, "field 'mLlHomeCategrory06'", LinearLayout.class);
    viewLlHomeCategrory06 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_categrory07, "field 'mLlHomeCategrory07' and method 'onViewClicked'");
    target.mLlHomeCategrory07 = Utils.castView(view, R.id.ll_home_categrory07, "field 'mLlHomeCategrory07'", LinearLayout.class);
    viewLlHomeCategrory07 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_categrory08, "field 'mLlHomeCategrory08' and method 'onViewClicked'");
    target.mLlHomeCategrory08 = Utils.castView(view, R.id.ll_home_categrory08, "field 'mLlHomeCategrory08'", LinearLayout.class);
    viewLlHomeCategrory08 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_categrory09, "field 'mLlHomeCategrory09' and method 'onViewClicked'");
    target.mLlHomeCategrory09 = Utils.castView(view, R.id.ll_home_categrory09, "field 'mLlHomeCategrory09'", LinearLayout.class);
    viewLlHomeCategrory09 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_categrory10, "field 'mLlHomeCategrory10' and method 'onViewClicked'");
    target.mLlHomeCategrory10 = Utils.castView(view, R.id.ll_home_categrory10, "field 'mLlHomeCategrory10'", LinearLayout.class);
    viewLlHomeCategrory10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_categrory11, "field 'mLlHomeCategrory11' and method 'onViewClicked'");
    target.mLlHomeCategrory11 = Utils.castView(view, R.id.ll_home_categrory11, "field 'mLlHomeCategrory11'", LinearLayout.class);
    viewLlHomeCategrory11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last tile. A thirteenth would need its own field, a block here and a matching pair of lines
    // in unbind.
    view = Utils.findRequiredView(source, R.id.ll_home_categrory12, "field 'mLlHomeCategrory12' and method 'onViewClicked'");
    target.mLlHomeCategrory12 = Utils.castView(view, R.id.ll_home_categrory12, "field 'mLlHomeCategrory12'", LinearLayout.class);
    viewLlHomeCategrory12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Detaches this binding. It clears the target's tile fields and then removes the click
   * listeners, which otherwise keep a reference to the target through the captured variable.
   */
  @CallSuper
  @Override
  public void unbind() {
    HomeCategroryView target = this.target;
    // A second call finds target already null and throws, so unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the per-field work, so the binding counts as cleared even if a later step
    // throws.
    this.target = null;

    // Only the target's fields are nulled here; the views themselves stay in the hierarchy.
    target.mLlHomeCategrory01 = null;
    target.mLlHomeCategrory02 = null;
    target.mLlHomeCategrory03 = null;
    target.mLlHomeCategrory04 = null;
    target.mLlHomeCategrory05 = null;
    target.mLlHomeCategrory06 = null;
    target.mLlHomeCategrory07 = null;
    target.mLlHomeCategrory08 = null;
    target.mLlHomeCategrory09 = null;
    target.mLlHomeCategrory10 = null;
    target.mLlHomeCategrory11 = null;
    target.mLlHomeCategrory12 = null;

    // Uses the binding's own references, because the target's fields were just nulled. Each
    // listener is removed before its reference is dropped.
    viewLlHomeCategrory01.setOnClickListener(null);
    viewLlHomeCategrory01 = null;
    viewLlHomeCategrory02.setOnClickListener(null);
    viewLlHomeCategrory02 = null;
    viewLlHomeCategrory03.setOnClickListener(null);
    viewLlHomeCategrory03 = null;
    viewLlHomeCategrory04.setOnClickListener(null);
    viewLlHomeCategrory04 = null;
    viewLlHomeCategrory05.setOnClickListener(null);
    viewLlHomeCategrory05 = null;
    viewLlHomeCategrory06.setOnClickListener(null);
    viewLlHomeCategrory06 = null;
    viewLlHomeCategrory07.setOnClickListener(null);
    viewLlHomeCategrory07 = null;
    viewLlHomeCategrory08.setOnClickListener(null);
    viewLlHomeCategrory08 = null;
    viewLlHomeCategrory09.setOnClickListener(null);
    viewLlHomeCategrory09 = null;
    viewLlHomeCategrory10.setOnClickListener(null);
    viewLlHomeCategrory10 = null;
    viewLlHomeCategrory11.setOnClickListener(null);
    viewLlHomeCategrory11 = null;
    viewLlHomeCategrory12.setOnClickListener(null);
    viewLlHomeCategrory12 = null;
  }
}
