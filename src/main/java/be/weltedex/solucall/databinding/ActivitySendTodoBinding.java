/*
 * Binds the activity_send_todo layout: it holds direct references to seventeen of its views, one
 * bindable click listener, and static factories that either inflate the layout or attach to an
 * existing view tree. Every factory routes through ViewDataBinding, either inflateInternal or bind
 * with R.layout.activity_send_todo, and returns the concrete subclass typed as this class. The
 * constructor only stores the views it is handed, so the subclass's argument order decides which
 * view lands in which field. The listener is written only through the abstract setOnClick and read
 * back through getOnClick.
 */
package be.weltedex.solucall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import be.weltedex.solucall.R;

import com.nex3z.flowlayout.FlowLayout;

public abstract class ActivitySendTodoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout blockThumbDown;

  @NonNull
  public final FrameLayout blockThumbUp;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final AppCompatEditText confirmNote;

  @NonNull
  public final AppCompatImageView icThumbDown;

  @NonNull
  public final AppCompatImageView icThumbUp;

  @NonNull
  public final RecyclerView sendTodoRv;

  @NonNull
  public final View sendTodoViewDim;

  @NonNull
  public final AppCompatEditText todoDetailEdtNote;

  @NonNull
  public final AppCompatTextView todoDetailTvSendTo;

  @NonNull
  public final FlowLayout todoSendFlowLayout;

  @NonNull
  public final AppCompatImageView todoSendImgSelectEmployees;

  @NonNull
  public final AppCompatRadioButton todoSendRdSendTodo;

  @NonNull
  public final AppCompatRadioButton todoSendRdSendtoSulucall;

  @NonNull
  public final RadioGroup todoSendRoot;

  @NonNull
  public final RelativeLayout todoSendRootEmployees;

  @NonNull
  public final AppCompatTextView todoSendTvSendTo;

  /**
   * Protected so the subclass's setOnClick can assign it; it stays null until a listener is set,
   * and getOnClick returns whatever was last stored, including null.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Stores each view argument unchanged, so parameters of the same type are easy to swap
   * unnoticed. For example, the subclass fills the two FrameLayouts from binding slots 8 and 7 to
   * match its id table, which puts blockThumbUp at 7 and blockThumbDown at 8. _localFieldCount
   * goes to the superclass untouched.
   */
  protected ActivitySendTodoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout blockThumbDown, FrameLayout blockThumbUp, LinearLayout bottomSheet,
      AppCompatEditText confirmNote, AppCompatImageView icThumbDown, AppCompatImageView icThumbUp,
      RecyclerView sendTodoRv, View sendTodoViewDim, AppCompatEditText todoDetailEdtNote,
      AppCompatTextView todoDetailTvSendTo, FlowLayout todoSendFlowLayout,
      AppCompatImageView todoSendImgSelectEmployees, AppCompatRadioButton todoSendRdSendTodo,
      AppCompatRadioButton todoSendRdSendtoSulucall, RadioGroup todoSendRoot,
      RelativeLayout todoSendRootEmployees, AppCompatTextView todoSendTvSendTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockThumbDown = blockThumbDown;
    this.blockThumbUp = blockThumbUp;
    this.bottomSheet = bottomSheet;
    this.confirmNote = confirmNote;
    this.icThumbDown = icThumbDown;
    this.icThumbUp = icThumbUp;
    this.sendTodoRv = sendTodoRv;
    this.sendTodoViewDim = sendTodoViewDim;
    this.todoDetailEdtNote = todoDetailEdtNote;
    this.todoDetailTvSendTo = todoDetailTvSendTo;
    this.todoSendFlowLayout = todoSendFlowLayout;
    this.todoSendImgSelectEmployees = todoSendImgSelectEmployees;
    this.todoSendRdSendTodo = todoSendRdSendTodo;
    this.todoSendRdSendtoSulucall = todoSendRdSendtoSulucall;
    this.todoSendRoot = todoSendRoot;
    this.todoSendRootEmployees = todoSendRootEmployees;
    this.todoSendTvSendTo = todoSendTvSendTo;
  }

  /**
   * Implementations must store the listener in mOnClick and also schedule a rebind, because the
   * views only pick up the listener during the next binding pass.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Uses the default binding component; with attachToRoot true, the inflated root is added to
   * root.
   */
  @NonNull
  public static ActivitySendTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id and the caller's component to inflateInternal, which inflates the
   * layout and returns its binding.
   */
  @NonNull
  @Deprecated
  public static ActivitySendTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySendTodoBinding>inflateInternal(inflater, R.layout.activity_send_todo, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, through the two-argument overload below.
   */
  @NonNull
  public static ActivitySendTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument inflate with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivitySendTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySendTodoBinding>inflateInternal(inflater, R.layout.activity_send_todo, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ActivitySendTodoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
   */
  @Deprecated
  public static ActivitySendTodoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySendTodoBinding)bind(component, view, R.layout.activity_send_todo);
  }
}
