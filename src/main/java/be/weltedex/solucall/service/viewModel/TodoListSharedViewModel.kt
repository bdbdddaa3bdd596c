package be.weltedex.solucall.service.viewModel

import androidx.lifecycle.ViewModel
import be.weltedex.solucall.utils.SingleLiveEvent
import be.weltedex.solucall.utils.TodoStatus

class TodoListSharedViewModel : ViewModel() {
    val reloadTodoListScreen = SingleLiveEvent<TodoStatus>()

}
