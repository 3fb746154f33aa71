/*
 * Binds a phone number through SMS verification guarded by a picture captcha, or shows recovery
 * titles when launched with another type. onCreate takes the type from the launching intent, and
 * the type selects the titles and whether submit sends a request. initView connects the shared
 * MineViewModel's LiveData (progress, bind success, verify-button text, captcha image) to the
 * views. It also adds text watchers that keep the verify and submit buttons tied to their inputs.
 * A code request sends the phone, the typed captcha and the token of the loaded captcha, and a
 * captcha is loaded on start and again on each tap of its image.
 */
package com.solrifen.media.xgysnewone.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.PicVefBean;
import com.solrifen.media.xgysnewone.ui.mine.MineViewModel;
import com.solrifen.media.xgysnewone.view.ProgressButton;
import com.qunidayede.supportlibrary.core.view.BaseViewModelActivity;
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import app.helper.DialogUtils;
import app.util.AppUtils;
import com.qunidayede.supportlibrary.core.viewmodel.ProgressState;

import java.util.HashMap;

public final class PhoneActivity extends BaseViewModelActivity {
   /**
    * Lazy MineViewModel, resolved in this activity's ViewModelStore on the first getMineViewModel
    * call.
    */
   public final Lazy viewModel;
   /**
    * Launch mode is "bind" by default. onCreate replaces it with the intent's "type" extra, and
    * any other value switches the titles to the recovery wording.
    */
   public String type = "bind";
   public HashMap viewCache;
   /**
    * Static entry point for starting this page with a given type.
    */
   public static final PhoneActivity.Companion Companion = new PhoneActivity.Companion((DefaultConstructorMarker)null);

   public PhoneActivity() {
      PhoneActivity.ViewModelFactoryGetter factoryGetter = new PhoneActivity.ViewModelFactoryGetter(this);
      this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MineViewModel.class), new PhoneActivity.ViewModelStoreGetter(this), factoryGetter);
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_phone;
   }

   @Override
   public void initView() {
      MineViewModel viewModel = this.getMineViewModel();
      TextView verifyButton = (TextView)this.getView(R.id.btnVef);
      // The verify button starts with the view model's default label. The verify-text observer and
      // the click handler compare against this same value to tell the idle state from a busy one.
      verifyButton.setText(viewModel.defaultVerifyText);
      // A true bind result shows a success toast and closes the page.
      viewModel.getBindSuccess().observe(this, new Observer() {
         @Override
         public final void onChanged(Object it) {
            Boolean success = (Boolean)it;
            if (success) {
               AppUtils.toastSuccess("绑定成功");
               PhoneActivity.this.finish();
            }

         }
      });
      // Progress values drive the submit button's progress display while a request runs.
      viewModel.getProgress().observe(this, new Observer() {
         @Override
         public final void onChanged(Object it) {
            ProgressState state = (ProgressState)it;
            ((ProgressButton)PhoneActivity.this.getView(R.id.submit)).setProgress(state.progress);
         }
      });
      viewModel.getBindSuccess().observe(this, new Observer() {
         @Override
         public final void onChanged(Object it) {
            Boolean success = (Boolean)it;
            if (success) {
               AppUtils.toastSuccess("找回成功");
               PhoneActivity.this.finish();
            }

         }
      });
      // The view model publishes the verify button's label; each new value also recomputes whether
      // the button can be tapped.
      viewModel.getVerifyText().observe(this, new Observer() {
         @Override
         public final void onChanged(Object it) {
            String text = (String)it;
            TextView button = (TextView)PhoneActivity.this.getView(R.id.btnVef);
            // Clickable only while the default text is shown and a phone number is entered
            boolean enabled = true;
            // Worked case: with the default label and the phone " 138 ", the trimmed length is 3,
            // so the button is enabled. With the default label and an empty phone, or with any
            // other label, it is disabled.
            if (Intrinsics.areEqual(PhoneActivity.this.getMineViewModel().defaultVerifyText, text)) {
               AppCompatEditText etPhone = (AppCompatEditText)PhoneActivity.this.getView(R.id.etPhone);
               if (StringsKt.trim(String.valueOf(etPhone.getText())).toString().length() == 0) {
                  enabled = false;
               }
            } else {
               enabled = false;
            }

            button.setEnabled(enabled);
            TextView sameButton = (TextView)PhoneActivity.this.getView(R.id.btnVef);
            sameButton.setText(text);
         }
      });
      ((AppCompatEditText)this.getView(R.id.etPhone)).addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
            TextView button = (TextView)PhoneActivity.this.getView(R.id.btnVef);
            // Enables code requests as soon as the trimmed phone is non-empty. This does not look
            // at the label, so the click handler checks the label itself.
            button.setEnabled(StringsKt.trim(String.valueOf(s)).toString().length() > 0);
            PhoneActivity activity = PhoneActivity.this;
            String phone = DialogUtils.trimmedText((AppCompatEditText)activity.getView(R.id.etPhone), "etPhone");
            AppCompatEditText etVef = (AppCompatEditText)PhoneActivity.this.getView(R.id.etVef);
            String vef = StringsKt.trim(String.valueOf(etVef.getText())).toString();
            // Recomputes submit from the current trimmed contents of both fields, so editing
            // either field updates the button.
            activity.updateSubmitEnable(phone, vef);
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }
      });
      ((AppCompatEditText)this.getView(R.id.etVef)).addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
            // Mirrors the phone watcher, so a filled code field alone cannot enable submit without
            // a phone.
            PhoneActivity activity = PhoneActivity.this;
            String phone = DialogUtils.trimmedText((AppCompatEditText)activity.getView(R.id.etPhone), "etPhone");
            AppCompatEditText etVef = (AppCompatEditText)PhoneActivity.this.getView(R.id.etVef);
            String vef = StringsKt.trim(String.valueOf(etVef.getText())).toString();
            activity.updateSubmitEnable(phone, vef);
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }
      });
      AppUtils.setOnSingleClick((TextView)this.getView(R.id.btnVef), 0L, new Function1<TextView, Unit>() {
         @Override
         public Unit invoke(TextView it) {
            TextView button = (TextView)PhoneActivity.this.getView(R.id.btnVef);
            // Acts only while the idle label is shown, so taps made while another label is
            // displayed do nothing.
            if (Intrinsics.areEqual(button.getText(), PhoneActivity.this.getMineViewModel().defaultVerifyText)) {
               AppCompatEditText etPhone = (AppCompatEditText)PhoneActivity.this.getView(R.id.etPhone);
               if (String.valueOf(etPhone.getText()).length() == 0) {
                  AppUtils.toastHint("请输入手机号");
               } else {
                  button = (TextView)PhoneActivity.this.getView(R.id.btnVef);
                  // The button is disabled and relabelled before the request. Because the label no
                  // longer matches the default, the check above also ignores further taps until
                  // the default label is published again.
                  button.setEnabled(false);
                  button = (TextView)PhoneActivity.this.getView(R.id.btnVef);
                  button.setText("发送中...");
                  MineViewModel mineViewModel = PhoneActivity.this.getMineViewModel();
                  String phone = DialogUtils.trimmedText((AppCompatEditText)PhoneActivity.this.getView(R.id.etPhone), "etPhone");
                  String picVef = DialogUtils.trimmedText((AppCompatEditText)PhoneActivity.this.getView(R.id.et_picVef), "et_picVef");
                  PicVefBean picVefBean = (PicVefBean)PhoneActivity.this.getMineViewModel().getPicVef().getValue();
                  // Falls back to an empty token when no captcha has loaded yet or the loaded one
                  // carries no token.
                  String token = "";
                  String picToken;
                  if (picVefBean != null && (picToken = picVefBean.token) != null) {
                     token = picToken;
                  }

                  mineViewModel.sendVerifyCode(phone, picVef, token);
               }
            }

            return Unit.INSTANCE;
         }
      }, 1);
      AppUtils.setOnSingleClick((ProgressButton)this.getView(R.id.submit), 0L, new Function1<ProgressButton, Unit>() {
         @Override
         public Unit invoke(ProgressButton it) {
            // Only the bind type sends a request from submit; its outcome is reported through the
            // bind-success observer.
            if (Intrinsics.areEqual(PhoneActivity.this.type, "bind")) {
               MineViewModel mineViewModel = PhoneActivity.this.getMineViewModel();
               String phone = DialogUtils.trimmedText((AppCompatEditText)PhoneActivity.this.getView(R.id.etPhone), "etPhone");
               AppCompatEditText etVef = (AppCompatEditText)PhoneActivity.this.getView(R.id.etVef);
               mineViewModel.bindPhone(phone, StringsKt.trim(String.valueOf(etVef.getText())).toString());
            }

            return Unit.INSTANCE;
         }
      }, 1);
      // The picture captcha: shown from its base64 image; a tap loads a new one.
      viewModel.getPicVef().observe(this, new Observer() {
         @Override
         public final void onChanged(Object it) {
            // The captcha arrives as base64 text; it is decoded to bytes and then to a bitmap for
            // the image view.
            byte[] png = android.util.Base64.decode(((PicVefBean)it).getBase64WithoutHead(), android.util.Base64.DEFAULT);
            ((android.widget.ImageView)PhoneActivity.this.getView(R.id.iv_picVef)).setImageBitmap(android.graphics.BitmapFactory.decodeByteArray(png, 0, png.length));
         }
      });
      // Tapping the image requests a fresh captcha, whose token is then the one sent with the next
      // code request.
      this.getView(R.id.iv_picVef).setOnClickListener(v -> PhoneActivity.this.getMineViewModel().loadPicVef());
      // Loads the first captcha once the observers and listeners are in place.
      viewModel.loadPicVef();
   }

   @Override
   public String getPageTitle() {
      // Any type other than "bind" gives the recovery title.
      return Intrinsics.areEqual(this.type, "bind") ? "绑定手机" : "找回账号";
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // An absent extra keeps the default "bind". The value is stored before super.onCreate, so it
      // is already set when the base setup runs.
      String extraType = this.getIntent().getStringExtra("type");
      if (extraType != null) {
         this.type = extraType;
      }
      super.onCreate(savedInstanceState);
      // The page title and the submit label follow the same bind-or-other split as getPageTitle,
      // each with its own wording.
      this.setPageTitle(Intrinsics.areEqual(this.type, "bind") ? "绑定手机号" : "找回账号");
      ((ProgressButton)this.getView(R.id.submit)).setText(Intrinsics.areEqual(this.type, "bind") ? "绑定手机" : "找回账号");
   }

   @Override
   public BaseViewModel getViewModel() {
      return this.getMineViewModel();
   }

   /**
    * Callers pass text that is already trimmed. Submit is enabled only when both values are
    * non-empty; for example ("138", "") disables it.
    */
   public final void updateSubmitEnable(String phone, String vef) {
      ((ProgressButton)this.getView(R.id.submit)).setEnable(phone.length() > 0 && vef.length() > 0);
   }

   @Override
   public View getView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   public final MineViewModel getMineViewModel() {
      return (MineViewModel)this.viewModel.getValue();
   }

   public static final class Companion {
      /**
       * Opens the page with the given type in the "type" extra, which onCreate reads back.
       */
      public final void start(Context context, String type) {
         Intent intent = new Intent(context, PhoneActivity.class);
         intent.putExtra("type", type);
         context.startActivity(intent);
      }

      public Companion(DefaultConstructorMarker marker) {
      }
   }

   /**
    * Supplies the activity's default ViewModel factory to ViewModelLazy on first use.
    */
   public static final class ViewModelFactoryGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
      public final ComponentActivity activity;

      @Override
      public ViewModelProvider.Factory invoke() {
         ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
         return factory;
      }

      public ViewModelFactoryGetter(ComponentActivity activity) {
         super(0);
         this.activity = activity;
      }
   }

   /**
    * Supplies the activity's ViewModelStore, which scopes the MineViewModel to this page.
    */
   public static final class ViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
      public final ComponentActivity activity;

      @Override
      public ViewModelStore invoke() {
         ViewModelStore viewModelStore = this.activity.getViewModelStore();
         return viewModelStore;
      }

      public ViewModelStoreGetter(ComponentActivity activity) {
         super(0);
         this.activity = activity;
      }
   }
}
