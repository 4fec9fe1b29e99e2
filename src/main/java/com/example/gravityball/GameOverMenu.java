/*
 * Binds the game-over overlay and its two buttons from GamePlay's layout. display shows the
 * overlay, the dark background and the bottom info line. The try-again button rebuilds the current
 * level and resumes play. The menu button tears down the whole GamePlay activity.
 */
package com.example.gravityball;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvabex.clashofthemicrobes.R;

public class GameOverMenu implements View.OnClickListener {
	public GamePlay gp;
	LinearLayout la;
	public LinearLayout mainLayout;
	LinearLayout darkBg;
	public ImageButton TryAgain, Menu;
	/**
	 * findViewById only finds these views after GamePlay has called setContentView, so this must
	 * be constructed after that call.
	 */
	public GameOverMenu() { 
		gp = GamePlay.getGP();
		la = gp.layout;			//там хранится весь основной слой
		mainLayout = (LinearLayout) gp.findViewById(R.id.gameOverMenu);
		darkBg = (LinearLayout) gp.findViewById(R.id.transparentBg);
		TryAgain = (ImageButton) mainLayout.findViewById(R.id.bgoTryAgain);
		Menu = (ImageButton) mainLayout.findViewById(R.id.bgoMenu);
		TryAgain.setOnClickListener(this);
		Menu.setOnClickListener(this);
	}
	public void display() { 
		mainLayout.setVisibility(View.VISIBLE);
		gp.displayBottomInfo(); // будет также вызван createBanner(), т.е. нижний экран попробует создать баннер для просмотра рекламы
		darkBg.setVisibility(View.VISIBLE);
		updateBottomInfo();
	}
	public void hideGameOverMenu() {
		mainLayout.setVisibility(View.GONE);
		darkBg.setVisibility(View.INVISIBLE);
		gp.hideBottomInfo();
	}
	/**
	 * The first setText loads the level format string and the second fills it with the level
	 * number. The coin count is shown as, for example, "x 12".
	 */
	public void updateBottomInfo() {
		TextView levelNumber = (TextView) gp.findViewById (R.id.biLevel);
		TextView coins = (TextView) gp.findViewById (R.id.biCoins);
		levelNumber.setText(R.string.levelInfo);
		levelNumber.setText( String.format(levelNumber.getText().toString(), GamePlay.levelNumber) );
		coins.setText(String.format("x %1$d", LoadingItems.money));
	}
	@Override
	public void onClick(View v) {
		switch (v.getId() ) {
			// The level generator must be reset with prepareToRestart before createLevel refills
			// it. The running state is set last, after the units are cleared and the level is
			// rebuilt.
			case R.id.bgoTryAgain :
				hideGameOverMenu();
				UnitsArray.clearArray(); // очищаем массив юнитов
				darkBg.setVisibility(View.INVISIBLE);
				gp.ourSurfaceView.tickWas = 0;
				gp.levGen.prepareToRestart(); // заново инициализируем объект класса уровня
				gp.levGen.createLevel(); // заново заполняем массивы
				GamePlay.pause.showPauseButton();
				gp.changeGameStateToRunning(); // переключаем статус игры в запущенное состояние
			break;
			case R.id.bgoMenu : 
				darkBg.setVisibility(View.INVISIBLE);
				gp.selfDestruct();
			break;
		}
	}
	/**
	 * After this the views are null, so display and onClick must not be called again.
	 */
	public void selfDestruct() {
		this.TryAgain = null;
		this.Menu = null;
		mainLayout = null;
		la = null;
		darkBg = null;
	}
}
