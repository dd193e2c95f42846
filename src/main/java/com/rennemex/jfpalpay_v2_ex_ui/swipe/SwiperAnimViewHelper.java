/*
 * Animates a swipe hint in two unrelated ways. start() takes two laid-out image views and a timing
 * plan, and a daemon Timer then posts a message every period to handler. The handler calls
 * updateFrame until the elapsed time reaches the total or the track reaches full height.
 * updateFrame lengthens the track by one step per tick and resizes the cursor on its bottom edge
 * in three width phases. Separately, createFrameView builds a SwipeFrameView that either loops
 * drawable frames or slides still frames once laid out. All state sits in public fields that reset
 * clears, so stop() ends a run and start() begins afresh.
 */
package com.rennemex.jfpalpay_v2_ex_ui.swipe;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rennemex.jfpalpay_v2_ui.util.ViewUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Drives a swipe hint: a Timer ticks every period, and each tick grows a track view downward while
 * a cursor view rides its bottom edge and changes width. Ticks are handled on the looper of the
 * thread that built this object.
 */
public final class SwiperAnimViewHelper {
	
	/**
	 * Set by start and resized by updateFrame through their layout params. Nothing here adds them
	 * to a layout.
	 */
	public ImageView trackView;
	public ImageView cursorView;

	/**
	 * Returns null when ctx is null. Each call replaces the frameView kept here.
	 */
	public FrameLayout createFrameView(Context ctx, int topMargin, String[] frames, boolean isStatic) {
		if(ctx == null) return null;
		if(frameView != null) frameView = null;
		frameView = new SwipeFrameView(ctx, topMargin, frames, isStatic);
		return frameView;
	}
	
	/**
	 * Uses a top margin of 0 and returns null instead of throwing.
	 */
	public FrameLayout createFrameViewDefault(Context ctx, String[] frames, boolean isStatic) {
		try {
			// Any exception thrown while building is swallowed and turned into null.
			return createFrameView(ctx, 0, frames, isStatic);
		}catch(Exception e) {}
		return null;
	}

	public void stop() {
		// Cancels the timer, so no more ticks are posted. A tick already queued sees running false
		// and only resets again.
		reset(true);
	}

	/**
	 * Both views must already be laid out, because their current heights are read here. A track
	 * height of 0 makes every step 0. period must be above zero, or the long division below
	 * throws.
	 */
	public void start(ImageView trackView, ImageView cursorView, long totalDuration, long period, long delay) {
		// Cancels any earlier timer and clears all state before the new values are set. running is
		// set again below, so the ticks draw frames.
		stop();
		// A new run replaces the views, and the old ones keep whatever size their last frame gave
		// them.
		this.trackView = trackView;
		this.cursorView = cursorView;
		this.totalDuration = totalDuration;
		this.period = period;
		
		//初始化总高度
		trackHeight = this.trackView.getHeight();
		
		//计算每次头部前进应增加的高度
		stepHeight = trackHeight / (this.totalDuration / this.period);
		
		// With a 600 px track, totalDuration 3000 and period 50, there are 60 ticks, so stepHeight
		// is 600/60 = 10 and threshold is 120.
		threshold = stepHeight * 12;
		
		// A null cursor leaves cursorHeight as the last run set it, since reset does not clear it.
		if(this.cursorView != null) {
			//根据ImageView初始化头部高度
			cursorHeight = this.cursorView.getHeight();
		}

		// With period 50 and totalDuration 3020: windowTime is 750, lateThreshold is 2270 and
		// alignedTime is 3000.
		windowTime = 15 * this.period;
		lateThreshold = this.totalDuration - windowTime;
		alignedTime = this.totalDuration - (this.totalDuration % this.period);
		
		// A new Timer is made on each start, because reset(true) cancels the old one and sets it
		// to null, and a cancelled Timer cannot be scheduled again. It is a daemon, so it does not
		// keep the process alive.
		if(timer == null) {
			timer = new Timer(true);
		}
		if(timerTask == null) {
			timerTask = new TimerTask() {
				@Override public void run() {
					// Only posts a message, so view changes happen on the handler's looper and
					// never on the Timer thread.
					handler.sendEmptyMessage(1);
				}
			};
		}
		// Set before scheduling, because the handler ends the run on any tick that finds it false.
		running = true;
		if(timer != null && timerTask != null) {
			// Fixed-delay scheduling: the first tick comes delay ms after this call, then about
			// one every period ms.
			timer.schedule(timerTask, delay, this.period);
		}
	}
	
	/**
	 * Clears the animation state. Only internal=true cancels the timer. Either way running becomes
	 * false, so the next tick ends the run.
	 */
	public void reset(boolean internal) {
		// Zeroed so the next run's cursor width starts again from the growing phase.
		restWidth = 0;
		tickCount = 0;
		// In this class internal is false only when called from updateFrame. That leaves the timer
		// to post one more tick, and that tick then calls reset(true).
		if(internal) {
			if(timer != null) {
				timer.cancel();
				timer = null;
			}
			if(timerTask != null) {
				timerTask.cancel();
				timerTask = null;
			}
		}
		travelledHeight= travelledWidth = 0;
		expanding = retreating = flipped = running = finished = false;
		// idle is only ever set true in this class, so the handler's idle check stops a run only
		// when outside code clears it.
		idle = true;
		elapsed = 0;
	}
	
	/**
	 * Both views must sit in parents with margin layout params, and cursorView must not be null
	 * here, even though start() accepts a null one.
	 */
	private void updateFrame() {
		ViewGroup.MarginLayoutParams trackLp = (ViewGroup.MarginLayoutParams) trackView.getLayoutParams();
		ViewGroup.MarginLayoutParams cursorLp = (ViewGroup.MarginLayoutParams) cursorView.getLayoutParams();

		trackLp.height = 0;
		// The height is rebuilt from travelledHeight before this tick's step, so the first frame
		// has height 0. The += on the int field drops the fraction of the float total.
		trackLp.height += travelledHeight;

		cursorLp.topMargin = 0;
		// Centres the cursor on the track's bottom edge. The cast applies before the division, so
		// a cursor 41 px tall is shifted up by 20.
		cursorLp.topMargin += trackLp.height - (int) cursorHeight/2;

		cursorLp.width = 0;
		// The width has three phases. Growing: neither flag is set. Retreating: from a quarter of
		// the track. Expanding: after the half-track flip. The last two are held at restWidth once
		// they reach trackHeight - threshold.
		if(expanding) {
			// With a 600 px track and step 10, the flip comes with tickCount 0, so this gives 590
			// and the width is held at restWidth up to tick 41. From tick 42 it falls from 470 by
			// 10 per tick, and from tick 45 by 20 per tick. If retreating never reached the cap,
			// restWidth is still 0 and the held width is 0.
			cursorLp.width += (trackHeight - stepHeight - tickCount * stepHeight);
			if(cursorLp.width >= trackHeight - threshold) {
				cursorLp.width = 0;
				cursorLp.width += restWidth;
			}
		}else if(!retreating){
			// Growing: with step 10, tick k draws (k + 4) * 10 + 20k = 30k + 40, which is 40 px on
			// the first tick and 460 at tick 14.
			cursorLp.width += (tickCount + 4) * stepHeight + travelledWidth * 2;
		}else {
			// tickCount loses one per tick while travelledWidth gains one step, doubled here, so
			// the width still rises a step per tick. It is 430 at tick 15 and capped at 480 from
			// tick 20.
			cursorLp.width += tickCount * stepHeight + travelledWidth * 2;
			if(cursorLp.width >= trackHeight - threshold) {
				// restWidth is latched on the first tick that hits the cap, and stays until reset.
				if(restWidth == 0) restWidth = cursorLp.width;
				cursorLp.width = 0;
				cursorLp.width += restWidth;
			}
		}

		// Both advance one step per tick, and only travelledWidth is zeroed, at the flip.
		travelledWidth += stepHeight;
		travelledHeight += stepHeight;
		tickCount++;
		
		// reset(false) keeps the timer running but clears running, so reaching the full height
		// ends the run on the next tick.
		if(travelledHeight >= trackHeight) {
			reset(false);
		}
		
		// This check runs before the quarter checks. On the flip tick travelledWidth is already 0,
		// so neither quarter check fires. With 600 px and step 10, retreating starts at tick 15
		// and the flip comes at tick 30.
		if(travelledWidth >= trackHeight/2) {
			travelledWidth = 0;
			expanding = true;
			retreating = false;
			flipped = true;
		}
		
		// Together with the increment above, tickCount falls by one per tick while retreating.
		if(travelledWidth >= trackHeight/4 && !flipped) {
			retreating = true;
			tickCount--;
			tickCount--;
		}

		// After the flip, tickCount rises by two per tick.
		if(travelledWidth >= trackHeight/4 && flipped) {
			tickCount++;
		}

		// Changed layout params only take effect after a layout pass.
		cursorView.requestLayout();
		trackView.requestLayout();
	}
	
	/**
	 * Fills its parent and holds the frames from one of two builders. frameViews is filled only by
	 * the still-frame builder.
	 */
	public final class SwipeFrameView extends FrameLayout {
		public int topMargin = 0;
		public ImageView[] frameViews = null;
		public SwipeFrameView(Context ctx, int topMargin, String[] frames, boolean isStatic) {
			super(ctx);
			this.topMargin = topMargin;
			
			// isStatic picks between sliding still frames and a looping frame animation.
			if(isStatic) buildStaticFrames(ctx, frames);
			else buildAnimatedFrames(ctx, frames);
		}
		
		/**
		 * Each frame is shown for 200 ms and the animation loops. A null or unresolvable frame
		 * list is caught, and the view is left empty.
		 */
		private void buildAnimatedFrames(Context ctx, String[] frames) {
			FrameLayout.LayoutParams viewGroupParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			// This view fills the parent with no margin, and the top margin goes on the image
			// alone.
			setLayoutParams(viewGroupParams);
			
			try {
				//获取资源
				Drawable[] drawableArray = new Drawable[frames.length];
				for(int i = 0; i< frames.length; i++) {
					drawableArray[i] = getResources().getDrawable(ViewUtils.getDrawableId(ctx, frames[i]));
				}
				
				//创建AnimationDrawable
				AnimationDrawable animationDrawable = new AnimationDrawable();
				animationDrawable.setOneShot(false);
				
				//帧间隔
				for(int i = 0; i< drawableArray.length; i++) {
					animationDrawable.addFrame(drawableArray[i], 200);
				}
				// A single frame is shown without starting the animation.
				if(drawableArray.length > 1) animationDrawable.start();
				
				//创建ImageView
				FrameLayout.LayoutParams ivLayoutParams = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
				ivLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
				ivLayoutParams.topMargin = topMargin;
				ImageView iv = new ImageView(ctx);
				iv.setLayoutParams(ivLayoutParams);
				iv.setImageDrawable(animationDrawable);
				super.addView(iv);
			}catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		@SuppressWarnings("deprecation")
		private void buildStaticFrames(Context ctx, String[] frames) {
			// A null list leaves the view empty and without layout params, unlike the animated
			// builder, which sets them first.
			if(frames == null) return ;
			
			FrameLayout.LayoutParams viewGroupParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			// Here the top margin is applied to this view and again to each image.
			viewGroupParams.topMargin = topMargin;
			setLayoutParams(viewGroupParams);

			try {
				// One params object is shared by every image, so a change to it moves them all.
				FrameLayout.LayoutParams ivLayoutParams = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
				ivLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
				ivLayoutParams.topMargin = topMargin;

				frameViews = new ImageView[frames.length];
				
				int intrinsicH = 0;
				
				Drawable d = null;
				LinearLayout ll = null;
				ImageView iv = null;
				for(int i = 0; i< frames.length; i++) {
					d = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), ViewUtils.getDrawableId(ctx, frames[i])));
					if(intrinsicH <= 0) intrinsicH = d.getIntrinsicHeight();
					// Each image sits in its own vertical LinearLayout, and all of these are
					// stacked at the same spot in this FrameLayout.
					ll = new LinearLayout(ctx);
					ll.setOrientation(LinearLayout.VERTICAL);
					ll.setGravity(Gravity.CENTER_HORIZONTAL);
					//创建ImageView
					iv = new ImageView(ctx);
					iv.setLayoutParams(ivLayoutParams);
					iv.setImageDrawable(d);
					// Every frame except the last starts visible.
					if(i != frames.length-1) iv.setVisibility(View.VISIBLE);
					else iv.setVisibility(View.INVISIBLE);
					ll.addView(iv);
					addView(ll);
					frameViews[i] = iv;
				}
				
				if(frameViews != null && frameViews.length > 2) {
					// Needs at least three frames, because indices 1 and 2 are read
					// unconditionally. Fewer frames are shown still, without the callback.
					this.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
						@Override public void onGlobalLayout() {
							// Only the first frame's height is read, and it is used to slide all
							// three, so the frames are taken to be equally tall.
							Drawable d = frameViews[0].getDrawable();
							final int localIntrinsicH = d.getIntrinsicHeight();
							// Skips drawables under 5 px tall.
							if(localIntrinsicH < 5) return;
							// Runs once: later layout passes, such as the ones the animations
							// below cause, must not start them again.
							ViewUtils.removeOnGlobalLayoutListener(getViewTreeObserver(), this);
							// Half the top margin is added to each slide. With topMargin 40 and
							// 100 px frames, frame 0 moves up 120 and frames 1 and 2 move down
							// (100 + 20) * 2 = 240.
							int top = (topMargin / 2);
							int bottom = topMargin / 2;
							// With exactly three frames, frame 2 was already hidden as the last
							// frame, so all three end up hidden either way.
							frameViews[0].setVisibility(View.INVISIBLE);
							if(frameViews.length > 2) frameViews[1].setVisibility(View.INVISIBLE);
							if(frameViews.length > 3) frameViews[2].setVisibility(View.INVISIBLE);
							//移动到屏幕上方
							ObjectAnimator translationY = ObjectAnimator.ofFloat(frameViews[0], "translationY", -(localIntrinsicH + top));
							translationY.setDuration(50);
							// All three slides start in this one callback, so they run together
							// and their delayed returns fall about 150 ms later. None of them
							// repeats.
							translationY.start();
							// The listener is added after start and still gets onAnimationEnd,
							// which comes on a later frame.
							translationY.addListener(new AnimatorListener() {
								@Override public void onAnimationStart(Animator animation) {}
								@Override public void onAnimationRepeat(Animator animation) {}
								@Override public void onAnimationCancel(Animator animation) {}
								@Override public void onAnimationEnd(Animator animation) {
									// After 100 ms the next frame in the cycle 0→1→2→0 is shown,
									// and this one slides back over 200 ms.
									handler.postDelayed(new Runnable() {
										@Override public void run() {
											frameViews[1].setVisibility(View.VISIBLE);
											//移动到屏幕
											ObjectAnimator translationY = ObjectAnimator.ofFloat(frameViews[0], "translationY", 0);
											translationY.setDuration(200);
											translationY.start();
										}
									}, 100);
								}});
							//移动到屏幕下方
							translationY = ObjectAnimator.ofFloat(frameViews[1], "translationY", (localIntrinsicH + bottom)*2);
							translationY.setDuration(50);
							translationY.start();
							translationY.addListener(new AnimatorListener() {
								@Override public void onAnimationStart(Animator animation) {}
								@Override public void onAnimationRepeat(Animator animation) {}
								@Override public void onAnimationCancel(Animator animation) {}
								@Override public void onAnimationEnd(Animator animation) {
									handler.postDelayed(new Runnable() {
										@Override public void run() {
											frameViews[2].setVisibility(View.VISIBLE);
											ObjectAnimator translationY = ObjectAnimator.ofFloat(frameViews[1], "translationY", 0);
											translationY.setDuration(200);
											translationY.start();
										}
									}, 100);
								}});
							translationY = ObjectAnimator.ofFloat(frameViews[2], "translationY", (localIntrinsicH + bottom)*2);
							translationY.setDuration(50);
							translationY.start();
							translationY.addListener(new AnimatorListener() {
								@Override public void onAnimationStart(Animator animation) {}
								@Override public void onAnimationRepeat(Animator animation) {}
								@Override public void onAnimationCancel(Animator animation) {}
								@Override public void onAnimationEnd(Animator animation) {
									handler.postDelayed(new Runnable() {
										@Override public void run() {
											// Frame 0 becomes visible only here, once frame 2's
											// slide has ended, though its own slide back began in
											// frame 0's runnable.
											frameViews[0].setVisibility(View.VISIBLE);
											ObjectAnimator translationY = ObjectAnimator.ofFloat(frameViews[2], "translationY", 0);
											translationY.setDuration(200);
											translationY.start();
										}
									}, 100);
								}});
						}});
				}
			}catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Both are null between runs, and start makes new ones only when they are null.
	 */
	public Timer timer = null;
	public TimerTask timerTask = null;
	
	/**
	 * Only the last view from createFrameView is kept.
	 */
	public SwipeFrameView frameView = null;
	
	/**
	 * Offset for the cursor width. It climbs, then falls while retreating, reaching -1 at tick 29
	 * with a 600 px track and step 10, then climbs again after the flip.
	 */
	public int tickCount = 0;
	/**
	 * The tick count inside stepHeight comes from long division, but trackHeight is a float, so a
	 * 610 px track over 60 ticks steps about 10.17 px. threshold is twelve steps, and trackHeight
	 * - threshold caps the cursor width.
	 */
	public float stepHeight, threshold = 0;
	public float cursorHeight;//拖拽视图高度

	public float restWidth = 0; //底部不固定宽度
	public float travelledHeight = 0; //累计变小距离
	public float travelledWidth = 0;  //累计两边移动距离
	public boolean retreating = false;  //两边移动是否完成
	public boolean flipped = false;	//两边变大是否完成
	public boolean expanding = false;	//两边是否在变大
	/**
	 * Read from the track view in start, so the track must be laid out at its full height first.
	 * updateFrame then shrinks it to 0 on the first frame.
	 */
	public float trackHeight;

	public boolean idle = true;  //是否正在检卡
	public long totalDuration = 0;  //总时长
	public long period = 0;	//一丝所需时间
	public long elapsed = 0; //从计时器开始到现在所经过的时间
	public boolean running = false;  //计时器是否开始计数
	public boolean finished = false;  //计时器结束计时

	public long windowTime = 0;
	public long lateThreshold = 0;
	public long alignedTime = 0;

	/**
	 * Bound to the looper of the thread that builds the helper, so that thread must have one, such
	 * as the main thread.
	 */
	public Handler handler = new Handler(Looper.myLooper()) {
		@Override public void handleMessage(Message msg) {
			// Runs only while both idle and running are true. Otherwise the tick marks the run
			// finished and cancels the timer.
			if(!idle || !running) {
				finished = true;
				reset(true);
				return ;
			}
			
			// With 3000 ms and period 50, frames are drawn on 60 ticks before the run finishes.
			if(elapsed < totalDuration) {
				updateFrame();
				// Whichever comes first ends the run: this elapsed limit, or updateFrame reaching
				// full height and clearing running.
				elapsed += period;
			}else {
				finished = true;
				reset(true);
			}
		}
	};
}
