package app.image.load;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.click.NumberFormat;
import app.util.AppUtils;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dorvinix.baselibrary.R;

import drawable.PlaceholderDrawables;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0D\n\0\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u001a\u000e\u0010\0\u001a\u0004\u0018\u00010\u0001*\u0004\u0018\u00010\u0001\u001a$\u0010\u0002\u001a\u00020\u0003*\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\u00062\b\b\u0003\u0010\b\u001a\u00020\u0006\u001a\n\u0010\t\u001a\u00020\n*\u00020\u000b\u001a0\u0010\f\u001a\u00020\u0003*\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\u00062\b\b\u0003\u0010\b\u001a\u00020\u00062\n\b\u0002\u0010\r\u001a\u0004\u0018\u00010\u000b\u001a\u001e\u0010\u000e\u001a\u00020\u000f*\u00020\u000b2\b\u0010\u0010\u001a\u0004\u0018\u00010\u00012\b\b\u0002\u0010\u0011\u001a\u00020\n\u001a\u001e\u0010\u0012\u001a\u00020\u000f*\u00020\u000b2\b\u0010\u0010\u001a\u0004\u0018\u00010\u00012\b\b\u0002\u0010\u0011\u001a\u00020\n\u001a\u001e\u0010\u0013\u001a\u00020\u000f*\u00020\u000b2\b\u0010\u0010\u001a\u0004\u0018\u00010\u00012\b\b\u0002\u0010\u0011\u001a\u00020\n\u001a\u001e\u0010\u0014\u001a\u00020\u000f*\u00020\u000b2\b\u0010\u0010\u001a\u0004\u0018\u00010\u00012\b\b\u0002\u0010\u0011\u001a\u00020\n\u001aJ\u0010\u0015\u001a\u00020\u000f*\u00020\u000b2\b\u0010\u0010\u001a\u0004\u0018\u00010\u00012\u0006\u0010\u0016\u001a\u00020\u00032\u0012\u0010\u0017\u001a\u000e\u0012\u0002\b\u0003\u0012\u0004\u0012\u00020\u0019\u0018\u00010\u00182\u0006\u0010\u0011\u001a\u00020\n2\u0010\b\u0002\u0010\u001a\u001a\n\u0012\u0004\u0012\u00020\u001c\u0018\u00010\u001b\u001a:\u0010\u0015\u001a\u00020\u000f*\u00020\u000b2\b\u0010\u0010\u001a\u0004\u0018\u00010\u00012\b\b\u0003\u0010\b\u001a\u00020\u00062\b\b\u0002\u0010\u0011\u001a\u00020\n2\u0010\b\u0002\u0010\u001a\u001a\n\u0012\u0004\u0012\u00020\u001c\u0018\u00010\u001b\u001a(\u0010\u001d\u001a\u00020\u000f*\u00020\u000b2\b\u0010\u0010\u001a\u0004\u0018\u00010\u00012\b\b\u0003\u0010\b\u001a\u00020\u00062\b\b\u0002\u0010\u0011\u001a\u00020\n\u001a\u0014\u0010\u001e\u001a\u00020\u000f*\u00020\u000b2\b\u0010\u0010\u001a\u0004\u0018\u00010\u0001\u00a8\u0006\u001f", d2 = { "formatImageUrl", "", "getCircleRequestOptions", "Lcom/bumptech/glide/request/RequestOptions;", "Landroid/content/Context;", "width", "", "height", "phRes", "getDefGlide", "Lcom/dorvinix/baselibrary/image/GlideRequests;", "Landroid/widget/ImageView;", "getRequestOptions", "loadImageView", "loadAvatar", "", "res", "glideRequests", "loadAvatarWhitFade", "loadCircleAvatar", "loadCircleAvatarWhitFade", "loadImage", "options", "transitionOptions", "Lcom/bumptech/glide/TransitionOptions;", "Landroid/graphics/drawable/Drawable;", "transformer", "Lcom/bumptech/glide/load/Transformation;", "Landroid/graphics/Bitmap;", "loadImageWhitFade", "loadImgNoPh", "baseLibrary_release" }, mv = { 1, 1, 16 })
public final class ImageLoaderKt {
   @NotNull
   public static final RequestOptions getCircleRequestOptions(@NotNull Context $this$getCircleRequestOptions, int width, int height, int phRes) {
      if ($this$getCircleRequestOptions == null) {
         Intrinsics.checkNotNullParameter(null, "$this$getCircleRequestOptions");
         throw null;
      }
      RequestOptions options;
      String expression;
      if (phRes == 0) {
         options = new RequestOptions().placeholder(PlaceholderDrawables.create($this$getCircleRequestOptions, width, height)).error(PlaceholderDrawables.create($this$getCircleRequestOptions, width, height)).circleCrop();
         expression = "RequestOptions().placeho\u2026th, height)).circleCrop()";
      } else {
         options = new RequestOptions().placeholder(phRes).error(phRes).circleCrop();
         expression = "RequestOptions().placeho\u2026error(phRes).circleCrop()";
      }
      Intrinsics.checkNotNullExpressionValue(options, expression);
      return options;
   }

   @NotNull
   public static final GlideRequests getDefGlide(@NotNull ImageView $this$getDefGlide) {
      if ($this$getDefGlide == null) {
         Intrinsics.checkNotNullParameter(null, "$this$getDefGlide");
         throw null;
      }
      GlideRequests glideRequests = AppUtils.glideWith($this$getDefGlide);
      Intrinsics.checkNotNullExpressionValue(glideRequests, "GlideApp.with(this)");
      return glideRequests;
   }

   @NotNull
   public static final RequestOptions getRequestOptions(@NotNull Context $this$getRequestOptions, int width, int height, int phRes, @Nullable ImageView loadImageView) {
      if ($this$getRequestOptions == null) {
         Intrinsics.checkNotNullParameter(null, "$this$getRequestOptions");
         throw null;
      }
      RequestOptions options;
      String expression;
      if (phRes == 0) {
         options = new RequestOptions().error(PlaceholderDrawables.create($this$getRequestOptions, width, height)).placeholder(PlaceholderDrawables.create($this$getRequestOptions, width, height)).centerCrop();
         expression = "RequestOptions().error(I\u2026th, height)).centerCrop()";
         Intrinsics.checkNotNullExpressionValue(options, expression);
         return options;
      } else {
         options = new RequestOptions().placeholder(phRes).error(phRes).centerCrop();
         expression = "RequestOptions().placeho\u2026error(phRes).centerCrop()";
         Intrinsics.checkNotNullExpressionValue(options, expression);
         return options;
      }
   }

   // Each set bit of mask marks an argument that takes its default value.
   public static void loadAvatar$default(ImageView $this$loadAvatar, Object res, GlideRequests glideRequests, int mask) {
      if ((mask & 2) != 0) {
         glideRequests = getDefGlide($this$loadAvatar);
      }

      if ($this$loadAvatar == null) {
         Intrinsics.checkNotNullParameter(null, "$this$loadAvatar");
         throw null;
      } else if (glideRequests == null) {
         Intrinsics.checkNotNullParameter(null, "glideRequests");
         throw null;
      } else {
         loadImageDefault$default($this$loadAvatar, res, R.drawable.base_default_circle_avatar, glideRequests, null, 8);
      }
   }

   public static final void loadAvatarWhitFade(@NotNull ImageView $this$loadAvatarWhitFade, @Nullable Object uri, @NotNull GlideRequests glideRequests) {
      if ($this$loadAvatarWhitFade == null) {
         Intrinsics.checkNotNullParameter(null, "$this$loadAvatarWhitFade");
         throw null;
      }
      if (glideRequests == null) {
         Intrinsics.checkNotNullParameter(null, "glideRequests");
         throw null;
      }
      loadImageWhitFade($this$loadAvatarWhitFade, uri, R.drawable.base_default_circle_avatar, glideRequests);
   }

   // Each set bit of mask marks an argument that takes its default value.
   public static void loadAvatarWhitFade$default(ImageView view, Object uri, GlideRequests glideRequests, int mask) {
      loadAvatarWhitFade(view, uri, (mask & 2) != 0 ? getDefGlide(view) : glideRequests);
   }

   public static final void loadImage(@NotNull ImageView $this$loadImage, @Nullable Object res, @NotNull RequestOptions options, @Nullable TransitionOptions<?, Drawable> transitionOptions, @NotNull GlideRequests glideRequests, @Nullable Transformation<Bitmap> transformer) {
      if ($this$loadImage == null) {
         Intrinsics.checkNotNullParameter(null, "$this$loadImage");
         throw null;
      }
      if (options == null) {
         Intrinsics.checkNotNullParameter(null, "options");
         throw null;
      }
      if (glideRequests == null) {
         Intrinsics.checkNotNullParameter(null, "glideRequests");
         throw null;
      }
      GlideRequest<Drawable> glideRequest = glideRequests.load(formatImageUrl(res)).disallowHardwareConfig().apply(options);
      Intrinsics.checkNotNullExpressionValue(glideRequest, "glideRequests\n        .l\u2026)\n        .apply(options)");
      if (transitionOptions != null) {
         glideRequest.transition(transitionOptions);
      }

      if (transformer != null) {
         glideRequest.transform(transformer);
      }

      glideRequest.into($this$loadImage);
   }

   // Each set bit of mask marks an argument that takes its default value.
   public static void loadImage$default(ImageView view, Object res, RequestOptions options, TransitionOptions<?, Drawable> transitionOptions, GlideRequests glideRequests, Transformation<Bitmap> transformer, int mask) {
      if ((mask & 16) != 0) {
         transformer = null;
      }

      loadImage(view, res, options, transitionOptions, glideRequests, transformer);
   }

   public static final void loadImageWhitFade(@NotNull final ImageView $this$loadImageWhitFade, @Nullable final Object uri, final int res, @NotNull final GlideRequests glideRequests) {
      if ($this$loadImageWhitFade == null) {
         Intrinsics.checkNotNullParameter(null, "$this$loadImageWhitFade");
         throw null;
      }
      if (glideRequests == null) {
         Intrinsics.checkNotNullParameter(null, "glideRequests");
         throw null;
      }
      if ($this$loadImageWhitFade.getWidth() != 0 && $this$loadImageWhitFade.getHeight() != 0) {
         Context context = $this$loadImageWhitFade.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "this.context");
         RequestOptions options = getRequestOptions(context, $this$loadImageWhitFade.getWidth(), $this$loadImageWhitFade.getHeight(), res, $this$loadImageWhitFade);
         loadImage$default($this$loadImageWhitFade, uri, options, DrawableTransitionOptions.withCrossFade(), glideRequests, null, 16);
      } else {
         $this$loadImageWhitFade.post(new Runnable() {
            @Override
            public final void run() {
               Context context = $this$loadImageWhitFade.getContext();
               Intrinsics.checkNotNullExpressionValue(context, "this.context");
               RequestOptions options = ImageLoaderKt.getRequestOptions(context, $this$loadImageWhitFade.getWidth(), $this$loadImageWhitFade.getHeight(), res, $this$loadImageWhitFade);
               ImageLoaderKt.loadImage$default($this$loadImageWhitFade, uri, options, DrawableTransitionOptions.withCrossFade(), glideRequests, null, 16);
            }
         });
      }
   }

   // Each set bit of mask marks an argument that takes its default value.
   public static void loadImageWhitFade$default(ImageView view, Object uri, int res, GlideRequests glideRequests, int mask) {
      loadImageWhitFade(view, uri, (mask & 2) != 0 ? 0 : res, (mask & 4) != 0 ? getDefGlide(view) : glideRequests);
   }

   public static final void loadImgNoPh(@NotNull ImageView $this$loadImgNoPh, @Nullable Object res) {
      if ($this$loadImgNoPh == null) {
         Intrinsics.checkNotNullParameter(null, "$this$loadImgNoPh");
         throw null;
      }
      AppUtils.glideWith($this$loadImgNoPh).load(formatImageUrl(res)).into($this$loadImgNoPh);
   }

   @Nullable
   public static final Object formatImageUrl(@Nullable Object $this$formatImageUrl) {
      if ($this$formatImageUrl != null) {
         if ($this$formatImageUrl instanceof String) {
            // Storage paths that are not full URLs yet are turned into one.
            if (!AppUtils.isMatch((CharSequence) $this$formatImageUrl, "[a-zA-z]+://[^\\s]*") && StringsKt.startsWith((String) $this$formatImageUrl, "YOUR_STORAGE_BUCKET", false)) {
               $this$formatImageUrl = NumberFormat.convertAppUrl((String) $this$formatImageUrl);
            }
         }

         return $this$formatImageUrl;
      } else {
         return null;
      }
   }

   // Each set bit of mask marks an argument that takes its default value.
   public static void loadImageDefault$default(final ImageView $this$loadImageDefault, final Object res, int phRes, GlideRequests glideRequests, Transformation<Bitmap> transformer, int mask) {
      if ((mask & 2) != 0) {
         phRes = 0;
      }

      if ((mask & 4) != 0) {
         glideRequests = getDefGlide($this$loadImageDefault);
      }

      if ((mask & 8) != 0) {
         transformer = null;
      }

      if ($this$loadImageDefault == null) {
         Intrinsics.checkNotNullParameter(null, "$this$loadImage");
         throw null;
      }

      if (glideRequests == null) {
         Intrinsics.checkNotNullParameter(null, "glideRequests");
         throw null;
      }

      final int placeholderRes = phRes;
      final GlideRequests requests = glideRequests;
      final Transformation<Bitmap> transformation = transformer;
      if ($this$loadImageDefault.getWidth() != 0 && $this$loadImageDefault.getHeight() != 0) {
         Context context = $this$loadImageDefault.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "this.context");
         RequestOptions options = getRequestOptions(context, $this$loadImageDefault.getWidth(), $this$loadImageDefault.getHeight(), placeholderRes, $this$loadImageDefault);
         loadImage($this$loadImageDefault, res, options, null, requests, transformation);
      } else {
         $this$loadImageDefault.post(new Runnable() {
            @Override
            public final void run() {
               Context context = $this$loadImageDefault.getContext();
               Intrinsics.checkNotNullExpressionValue(context, "this.context");
               RequestOptions options = ImageLoaderKt.getRequestOptions(context, $this$loadImageDefault.getWidth(), $this$loadImageDefault.getHeight(), placeholderRes, $this$loadImageDefault);
               ImageLoaderKt.loadImage($this$loadImageDefault, res, options, null, requests, transformation);
            }
         });
      }

   }
}
