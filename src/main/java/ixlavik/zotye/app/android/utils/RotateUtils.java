/*
 * Animates an ImageView as a pointer in two stages. First the R.anim.rotate animation plays at a
 * constant speed. When it ends, a listener replaces it with a one-second rotation about the view's
 * centre, from -120 degrees to the requested angle, and the view stays at the end position.
 */
package ixlavik.zotye.app.android.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import ixlavik.zotye.app.android.R;

public class RotateUtils {
	/**
	 * Replaced by a new instance each time a first-stage animation ends, so it refers to the
	 * latest second-stage rotation from any call.
	 */
	public static RotateAnimation rotateanimation;
	public static ImageView imageview;
	public static Context context;
	/**
	 * The angle is where the second stage stops; for angle 60 the view sweeps 180 degrees, from
	 * -120 to 60, within 1000 ms.
	 */
	public static void rotate(final Context context,final float angle,final ImageView imageview) {
		//开始加载指针的动画
		Animation anindicator = AnimationUtils.loadAnimation(context, R.anim.rotate);
		//设置匀速动画；否则旋转动画默认为先加速后减速
		LinearInterpolator lin = new LinearInterpolator();
		anindicator.setInterpolator(lin);
		//如果此时的Animation 对象不为空，则设置动画和动画监听器
		if (anindicator != null) {
			//为控件设置动画
			imageview.startAnimation(anindicator);
			//设置动画的监听器
			anindicator.setAnimationListener(new Animation.AnimationListener() {
				//当动画开始执行时执行的事件
				@Override
				public void onAnimationStart(Animation animation) {
				}
				//动画执行完成后执行的动作
				@Override
				public void onAnimationEnd(Animation animation) {
					/**
					 *  设置旋转动画，从-120度旋转到指定的角度值
					 *  第一个参数：旋转动画开始角度
					 *  第二个参数：旋转到的角度
					 *  第三个，第五个参数：旋转中心的坐标是相对于自身还是父控件
					 *  第四个，第六个参数：旋转中心的坐标值
					 */
					rotateanimation = new RotateAnimation(-120, angle, 
							Animation.RELATIVE_TO_SELF, 0.5f, 
							Animation.RELATIVE_TO_SELF, 0.5f);
					//设置动画的执行时长
					rotateanimation.setDuration(1000);
					//等动画执行完后，保持控件的状态
					rotateanimation.setFillAfter(true); //true 表示保持动画停止时的状态  
					rotateanimation.setRepeatMode(Animation.REVERSE);
					//为控件设置相应的动画
					imageview.setAnimation(rotateanimation);
					//开始动画
					rotateanimation.start();
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}
			});
		}
	}
}
