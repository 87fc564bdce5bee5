package melvetix.android.database

import android.app.Application
import androidx.room.Room
import toothpick.config.Module

class DatabaseModule(app: Application) : Module() {
  init {
    bind(MelvetixDatabase::class.java)
        .toProviderInstance {
          Room.databaseBuilder(app, MelvetixDatabase::class.java, "melvetix").build()
        }
        .providesSingletonInScope()
  }
}
