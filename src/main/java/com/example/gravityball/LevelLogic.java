package com.example.gravityball;

import java.util.Timer;
import java.util.TimerTask;

public class LevelLogic {

	/**
	 * Holds 100 delayed spawns. A 101st makeUnitAfterKills call throws
	 * ArrayIndexOutOfBoundsException. Only column 0 is read.
	 */
	private int[][] unitsAfterKills = new int[100][2];
	private int killingEventsIndex = 0;
	private CreateUnitAfterDelay createAfterDelay;
	private GameUnit[] unitsToCreate = new GameUnit[100];
	public static LevelLogic pointerToSelf;
	public int totalKills;
	public int finishKillCondition;
	public boolean gameOverHappened;

	public LevelLogic(LevelGenerator lg) {

		totalKills = 0;
		killingEventsIndex = 0;
		finishKillCondition = 0;
		gameOverHappened = false;
		pointerToSelf = this;
		createAfterDelay = new CreateUnitAfterDelay();

	}

	public static LevelLogic getPointerToSelf() {
		return pointerToSelf;
	}

	/**
	 * Sends message 0, level complete, once after sec seconds (2.5 becomes 2500 ms). It runs on
	 * the Timer's own thread, which then ends, and the handler carries it to the UI side.
	 */
	public void setTimerCompleteCondition(float sec) {
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				timer.cancel();
				GamePlay.myHandler.sendEmptyMessage(0);
			}
		}, (long) (1000 * sec));

	}
	
	public void makeUnitAfterKills(GameUnit unit, int kills) {
		unitsAfterKills[killingEventsIndex][0] = kills;
		unitsToCreate[killingEventsIndex] = unit;
		killingEventsIndex++;

	}

	public void targetKilledEvent() {
		totalKills++;

		// totalKills is at least 1 here, so unused slots with their default 0 never match.
		for (int i = 0; i < unitsAfterKills.length; i++) {
			if (unitsAfterKills[i][0] == totalKills && unitsToCreate[i] != null) {
				createAfterDelay.setUnit(unitsToCreate[i]);
			}
		}
		checkFinishCondition();

	}

	public void checkFinishCondition() {
		// A value of 0 turns off the kill-count finish. Kills count up by one, so only the kill
		// that reaches the goal finishes the level.
		if (finishKillCondition != 0 && totalKills == finishKillCondition) {
			GamePlay.myHandler.sendEmptyMessage(0);
			Sounds.playSound("levelcomplete");
		}
	}

	public void gameOver() {
		gameOverHappened = true;
		GamePlay.myHandler.sendEmptyMessage(1);
		Sounds.playSound("gameover");
	}

	public void selfDestruct(){
		
		for (int i = 0; i < unitsToCreate.length; i++){
			unitsToCreate[i] = null;
		}
		unitsAfterKills = null;
		
		pointerToSelf = null;
		if (createAfterDelay != null){
			createAfterDelay.selfDestruct();
			createAfterDelay = null;
		}
	}
}
