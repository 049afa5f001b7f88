<ul class="question-tags list-inline">
    <g:each in="${question.tags}" var="tag"><li class="tag">${tag.tag}</li></g:each>
</ul>
