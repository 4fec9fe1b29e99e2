package com.example.gravityball;

public class Collisions {
	private float sensitivityK = 0.8f; // чем меньше значение, тем меньше доля от общей площади рисунка используется для расчёта столкновения. Используется для улучшения игрового процесса.
	
	/**
	 * Each unordered pair is tested once. j starts at i and skips i itself, and both units are
	 * notified. Slot 99 has no later partner, so the loop stops there.
	 */
	public void update() {
		if(UnitsArray.superArray != null) { // если массив юнитов существует
			for(int i=0; i<UnitsArray.arrayLength; i++) { // проходимся по всем возможным ячейкам в массиве
				GameUnit a = UnitsArray.getUnitByIndex(i); // получаем очередной элемент массива
				if(a != null) { // если элемент существует
					if(i == UnitsArray.arrayLength - 1) break; // выходим из цикла, если это последний элемент массива
					for(int j=i; j<UnitsArray.arrayLength; j++) { // сравниваем текущий элемент со всеми остальными, начиная с ячейки i
						if(i != j) { // исключение проверки с самим собой
							GameUnit b = UnitsArray.getUnitByIndex(j); // получаем элемент массива
							if(b != null) { // если он существует
								// начинаем проверку столкновения в зависимости от расположения элементов (для увеличения скорости выполнения)
								// для этого сначала сравниваются только значения по оси y, а если проверка пройдена, то значения по x.
								float aPosY = a.getY(), bPosY = b.getY();
								// Casting to int drops the fractional part of the shape size
								// before scaling.
								int aShapeY = (int) a.shapeY, bShapeY = (int) b.shapeY;
								float aScale = a.imgScale, bScale = b.imgScale;
								
								// Units overlap on an axis when their distance is under half the
								// sum of their scaled sizes, times 0.8. For example, sizes 40 and
								// 60 at scale 1 give (40+60)/2*0.8 = 40.
								if(Math.abs(aPosY - bPosY ) < ( aShapeY*aScale + bShapeY*bScale ) / 2.0f * sensitivityK ) { // если результат меньше половины суммы длин по оси y двух кубиков
									// небольшая дополнительная проверка по оси x:
									float aPosX = a.getX(), bPosX = b.getX();
									int aShapeX = (int) a.shapeX, bShapeX = (int) b.shapeX;
									if(Math.abs(aPosX - bPosX ) < ( aShapeX*aScale + bShapeX*bScale ) / 2.0f * sensitivityK ) { // проверяем так же, как и по y
										// Both types are read before either collisionWith call
										// runs.
										int type1 = a.getUnitTypeNumber();
										int type2 = b.getUnitTypeNumber();
										a.collisionWith(type2, b); // если все нормально, и столкновение произошло, то вызываем процедуру столкновения для каждого из участвовавших в нем экземпляров
										b.collisionWith(type1, a);
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
