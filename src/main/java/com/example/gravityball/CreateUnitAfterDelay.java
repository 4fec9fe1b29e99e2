package com.example.gravityball;

/**
 * Queues units and adds them all to UnitsArray together once more than 50 ticks have passed since
 * the last setUnit.
 */
public class CreateUnitAfterDelay {
	public static GameUnit [] unitsToCreate; // статический массив, в который добавляем/удаляем все необходимые действительные объекты
	public static CreateUnitAfterDelay pointerToSelf; // создаем указатель на себя, для того чтобы иметь возможность выполнить удаление самого себя в критический момент
	public static int arrayLength = 20; // размер массива. В общем-то не так уж и важен, нужно лишь, чтобы он был достаточно большим для сохранения всех объектов,
								// которые будут добавлены в массив в промежуток между добавлением самого первого и выполнением создания всех юнитов с помощью оператора UnitsArray.addNewUnit(создавамый юнит)
	private int currentIndex = 0; // индекс следующего элемента для добавления нового объекта
	private float tickWas = 0; // момент, когда был добавлен экземпляр
	private boolean arrayIsEmpty = true; 
	//  конструктор класса
	public CreateUnitAfterDelay() {
		init(); 
		pointerToSelf = this; // присваиваем указатель на самого себя
	}
	/**
	 * The array is static, so it is shared by every instance and replaced by each init.
	 */
	public void init() {
		unitsToCreate = new GameUnit[arrayLength];
		tickWas = 0;
		currentIndex = 0;
		arrayIsEmpty = true;
	}
	private void addUnitToArray(GameUnit g) {
		unitsToCreate[currentIndex++] = g;
	}
	private void clearArray() {
		for(int i=0; i<unitsToCreate.length; i++) {
			unitsToCreate[i] = null;
		}
		currentIndex = 0;
		arrayIsEmpty = true;
	}
	private void createUnits() {
		for(int i=0; i<unitsToCreate.length; i++) {
			if(unitsToCreate[i] != null) UnitsArray.addNewUnit(unitsToCreate[i]);
		}
	}
	/**
	 * Each call restarts the 50-tick wait. At most arrayLength (20) units can be queued between
	 * flushes, and one more overruns the array.
	 */
	public void setUnit(GameUnit g) {
		tickWas = GamePlay.getTicks();
		addUnitToArray(g);
		arrayIsEmpty = false;
	}
	public void update() {
		// At 30 ticks per second, 50 ticks is about 1.7 s.
		if(GamePlay.getTicks() - tickWas > 50 && !arrayIsEmpty) { // если прошло больше 50 кругов отрисовки с последнего добавления, и если массив не пустой, то выполняем
			createUnits(); // создаем все юниты в массиве
			clearArray(); // удаляем ссылки на них
		}
	}
	/**
	 * After this, pointerToSelf is null, and GamePlay stops calling update.
	 */
	public void selfDestruct() {
		if(unitsToCreate != null) {for(int i=0; i<unitsToCreate.length; i++) {
			unitsToCreate[i] = null;
		}
		}
		unitsToCreate = null;
		pointerToSelf = null;
	}
}
