package com.example.gravityball;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.ixvabex.clashofthemicrobes.R;

import java.util.concurrent.TimeUnit;

/**
 * The game activity. A background thread runs gameLoop, and other classes reach this instance and
 * its static fields through getGP().
 */
public class GamePlay extends Activity implements Runnable {

	public MySurface ourSurfaceView; // наша основная view, на которой рисуют картинки
	static int screenWidth, screenHeight;
	static long ticks = 0;
	public static long gameStartedAt = 0;
	static GamePlay gpPointerToSelf; // указатель на себя, для дальнейшего использования в статический переменных и методах
	static int stageNumber, levelNumber;
	public LevelGenerator levGen;
	static float imgScale; // множитель для введения масштабирования изображения, используется в UnitsArray
	volatile boolean isRunning = false; // флаг, отвечающий за то, запущено ли игровое состояние
	static GameUnit hero; // статическая ссылка на юнит "героя", то бишь управляемого
	public static PauseMenu pause; // статическая ссылка на паузу
	public static GameOverMenu gameOverMenu; // статическая ссылка на меню "ИГРА ОКОНЧЕНА"
	private static final int UPDATE_RATE = 30;
	enum States { Ready, Running, Paused, GameOver, LevelComplete }
	public static volatile States gameState = States.Running;
	public LinearLayout layout;
	public LinearLayout bottomInfo;
	public static LevelCompleteMenu levelCompleteMenu;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) { // При создании активити...
		super.onCreate(savedInstanceState); 
		
		setContentView(R.layout.gameplayscreen); 
		
		LoadingItems.activeActivities++;

		// init sets gpPointerToSelf and the screen size, which the surface and menus created below
		// read.
		init();
		
		calculateImgScale();
		Intent intent = getIntent();
		levelNumber = intent.getIntExtra("levelNumber", 0); // получаем номер уровня и стадии, которые нужно запустить с прошлой activity
		// 0 - аргумент, если по каким-то причинам не получим никаких данных, то через него в levelNumber запишется значение "0".
		stageNumber = intent.getIntExtra("stage", 0); // номер стадии
		
		ourSurfaceView = new MySurface(this); // создаем поверхность
		
		layout = (LinearLayout) findViewById( R.id.linearMain ); // ссылка на основной лэйаут
		layout.addView( ourSurfaceView ); // создаем поверхность
		
		LinearLayout pauseLayout = (LinearLayout) findViewById( R.id.pauseMain );
		// The menus look up views, so they must be created after setContentView.
		pause = new PauseMenu(pauseLayout, layout); // типа менюшечка паузы, передаем родительские лэйауты паузы и основной лэйаут
	    levelCompleteMenu = new LevelCompleteMenu(); // создаем меню для выигранного уровня
	    gameOverMenu = new GameOverMenu();
	    levGen = new LevelGenerator(this, stageNumber); // создаем генератор уровня
	    collisions = new Collisions();
	    bottomInfo = (LinearLayout) findViewById(R.id.bottomInfo);
	}
	
	public void resetGameTime() {
		gameStartedAt = System.currentTimeMillis();
	}
	
	/**
	 * Scales from a 320x480 reference layout. For example, on a 640 px wide screen, 10 becomes 20.
	 */
	public static float pxToDpx(float pixels) { // перевод пикселей в виртуальные пиксели x
		return pixels * (screenWidth / 320f);
	}
	public static float pxToDpy(float pixels) { // перевод пикселей в виртуальные пиксели y
		return pixels * (screenHeight / 480f);
	}
	
	/**
	 * The inverse of pxToDpx: with a 640 px width, 20 becomes 10.
	 */
	public static float DpxToPx(float dpx) { // перевод виртуальных пикселей x в пиксели реальные (для корректировки расположения и размеров)
		return dpx / (screenWidth / 320f);
	}
	public static float DpyToPx(float dpy) {
		return dpy / (screenHeight / 480f);
	}
	
	/**
	 * Multiplies by density: at density 2, 10 becomes 20. dpToPx divides instead.
	 */
	public static float pxToDp( float px ) {
		DisplayMetrics metrics = gpPointerToSelf.getResources().getDisplayMetrics();
		return px * metrics.density;
	}
	
	public static float dpToPx( float dp ) {
		DisplayMetrics metrics = gpPointerToSelf.getResources().getDisplayMetrics();
		return dp / metrics.density;
	}
	
	/**
	 * A bitmap width of 60 gives 2, and a width of 240 gives 0.5. The result is stored in
	 * imgScale, and the return value is always 1.
	 */
	public static float calculateImgScale() { // используем для вычисления масштабирования для юнитов. Чтобы на любом устройстве они занимали примерно одинаковое место на экране
		int picsWidth = LoadingItems.microbsgreen.getWidth(); // число, доли которого занимает изображение одного юнита
		imgScale = 120f/picsWidth;
		return 1;
	}
	
	/**
	 * Resets the static game state, since the statics outlive a previous GamePlay instance.
	 */
	public void init() { 
		gameStartedAt = System.currentTimeMillis();
		gpPointerToSelf = this;
		gameState = States.Running;
		isRunning = true;
		ticks = 0;
		new UnitsArray(); // инициализируем класс, который хранит двухмерный масив будущих юнитов
		DisplayMetrics displaymetrics = new DisplayMetrics(); // displaymetrics - класс, который хранит все данные о плотности пикселей и прочем экрана, используемом активити.
		this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics); // присваиваем ссылке на класс данные из запроса, создав для него строку
		screenWidth = displaymetrics.widthPixels; // записываем ширину экрана в глобальную переменную screenWidth
		screenHeight = displaymetrics.heightPixels; // аналогично для высоты экрана в screenHeight 
		LoadingItems.loadGP( this );
	}
	static int getScreenWidth() {
		return screenWidth;
	}
	static int getScreenHeight() {
		return screenHeight;
	}
	public void displayBottomInfo() {
		updateBottomInfo();
		bottomInfo.setVisibility(View.VISIBLE);
		createBanner();
	}
	public void hideBottomInfo() {
		bottomInfo.setVisibility(View.INVISIBLE);	
	}
	public void updateBottomInfo() {
		TextView levelNumber = (TextView) findViewById (R.id.biLevel);
		TextView coins = (TextView) findViewById (R.id.biCoins);
		levelNumber.setText(R.string.levelInfo);
		levelNumber.setText( String.format(levelNumber.getText().toString(), GamePlay.levelNumber) );
		coins.setText(String.format("x %1$d", LoadingItems.money));
	}
	
	private AdView adView; // переменная для рекламы!!!!
	
	/**
	 * The banner is created at most once per activity because adView stays set.
	 */
	public void createBanner() { // создаёт баннер с рекламой, если такой ещё не создан....
		if(adView == null) {
			// Create an ad.
			AdRequest _adRequest = new AdRequest(); // можно будет в дальнейшем добавить тестовые аккаунты и устройства, чтобы получать тестовую рекламу!!!
			adView = new AdView(this, AdSize.BANNER, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			// Add the AdView to the view hierarchy. The view will have no size
			// until the ad is loaded.
			bottomInfo.addView(adView);
			// Start loading the ad.
			adView.loadAd(_adRequest);
		}
	}
	
	Collisions collisions;
	
	private Thread ourThread = null;
	
	@Override
	protected void onPause() { // срабатывает когда свёртывается приложение. 
		super.onPause();
		isRunning = false; // флаг - приложение свёрнуто
		try {
			ourThread.join(); // просим дождаться практически окончания всех "затиков" обработки
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		ourThread = null; // запрещаем нашему потоку существовать
		if( gameStateIsRunning() ) { // при свёрнутии - если режим игры !pause, то ставит в такой режим и выводит меню паузы
			if(pause!=null) pause.pause();
		}
		Sounds.activityPause();
		if( ourSurfaceView != null ) ourSurfaceView.pause(); // Сообщаем surface, что приложение приостановлено. Это грозит ошибками
		
	}
	@Override
	protected void onResume() { // срабатывает наоборот, когда возвращаемся после свёртки
		super.onResume();
		isRunning = true; 
		// A new thread is started only if none exists, so there is never more than one game
		// thread.
		if(ourThread == null) {
			ourThread = new Thread(this);
			ourThread.start();
		}

	}
	
	public void changeGameStateToPaused() {
		gameState = States.Paused;
	}
	public void changeGameStateToRunning() {
		gameState = States.Running;
	}
	public boolean gameStateIsRunning() {
		return gameState == States.Running;
	}
	
	public void incrementLevelNumber() {
		levelNumber++;
	}
	public int getLevelNumber() {
		return levelNumber;
	}
	public static GamePlay getGP() {
		return gpPointerToSelf;
	}
	public static GameUnit getHeroUnit() {
		return hero;
	}
	public static long getTicks() {
		return ticks;
	}
	public void setGameStateToLevelComplete() {
		gameState = States.LevelComplete;
	}
	/**
	 * Each frame runs update, collisions, drawing and then delayed creation. The target frame time
	 * is 1000/30 = 33 ms; for example, a 20 ms frame sleeps 13 ms. The sleep is always at least 5
	 * ms.
	 */
	public void gameLoop() {  // игровой цикл, выполняется раз в 33 милисекунды (т.е. каждые 33/1000 секунды)
		long beginTime = System.currentTimeMillis();
		long timeDiff;
	
		ticks++; 							// +1 кадр
		UnitsArray.updateAllObjects();		// обновление всех объектов
		collisions.update(); // вычисление всех столкновений!!!
		ourSurfaceView.updateScreen(); 		// отрисовка всех изменений 
		if(CreateUnitAfterDelay.pointerToSelf != null) CreateUnitAfterDelay.pointerToSelf.update(); // проверяет, не вышло ли время для создания отложенных юнитов
		
		//сон
		timeDiff = System.currentTimeMillis() - beginTime; 
		long sleep = 1000/UPDATE_RATE - timeDiff;
		if (sleep < 5)
			sleep = 5;
		try {
			TimeUnit.MILLISECONDS.sleep(sleep);
		} catch (InterruptedException e) {
		}
	}
	@Override
	public void run() { // здесь будет выполняться основной тред.
		while(isRunning) { // пока работает игра...
			// когда стейт - running поворить gameloop!!!
			if (gameState == States.Running) {
				gameLoop();
			}
			
			if( gameState == States.LevelComplete ) {
			}
			// здесь будем обрабатывать gameover и пару прочих статусов игры.
		}
		
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		Sounds.focusChanged(hasFocus);
		super.onWindowFocusChanged(hasFocus);
	}
	
	/**
	 * Message 0 shows level completion with percentageLeft as a whole percent. Any other value
	 * means game over.
	 */
	static final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message myMessage) {
			if(myMessage.what == 0)  {
				gameState = States.LevelComplete;
				pause.hideMenu();
				pause.hidePauseButton();
				levelCompleteMenu.display();
				levelCompleteMenu.levelCompleteResults( levelNumber, (int) (100 * MySurface.percentageLeft) );
			} // вывод меню пройденного уровня
			else {
				gameState = States.GameOver;
				pause.hideMenu();
				pause.hidePauseButton();
				gameOverMenu.display();
			}
		}
	};
	
	/**
	 * Only nulls the references and calls finish(). onDestroy then runs destruction, whose null
	 * checks skip whatever was already cleared here.
	 */
	public void selfDestruct() { // уничтожение активити
		if(pause != null) {
			pause = null; 
		}
		levelCompleteMenu = null;
		// With gameState null, gameStateIsRunning returns false.
		gameState = null;
		gameOverMenu = null;
		isRunning = false;
		if(ourSurfaceView != null) {
			ourSurfaceView.destroy();
			ourSurfaceView = null;
		}
		UnitsArray.clearArray();
		levGen = null;
		collisions = null;
		layout = null;
		gpPointerToSelf = null;
		finish();
	}
	
	private void destruction(){ // уничтожение активити
		if(pause != null) {
			pause.selfDestruct();
			pause = null; 
		}
		if(levelCompleteMenu != null) {
			levelCompleteMenu.selfDestruct();
			levelCompleteMenu = null;
		}
		gameState = null;
		if(gameOverMenu != null) {
			gameOverMenu.selfDestruct();
			gameOverMenu = null;
		}
		isRunning = false;
		if(ourSurfaceView != null) {
			ourSurfaceView.destroy();
			ourSurfaceView = null;
		}
		UnitsArray.clearArray();
		if( levGen != null ) {
			levGen.selfDestruct();
		}
		levGen = null;
		collisions = null;
		layout = null;
		// The ad view is detached from its parent before it is destroyed.
		if(adView != null) {
			if(bottomInfo != null) bottomInfo.removeView(adView);
			adView.removeAllViews();
			adView.destroy();
		}
		bottomInfo = null;
		adView = null;
		LoadingItems.unloadGP();
		gpPointerToSelf = null;
	}
	
	@Override
	protected void onDestroy() { 
		// Releases the references before LoadingItems is told the activity is gone.
		destruction();
		LoadingItems.deleteActivity();
		super.onDestroy();
	}

}
