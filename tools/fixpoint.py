#!/usr/bin/env python3
"""Keeps tools/not-built.txt true. Run from a checkout of the project.

  fixpoint.py [--retry] [--builddir DIR] [--list FILE]

Runs `mvn -o -B compile` and adds every FIRST-COMMIT source file that has a compile error to the list of
files not yet built (default tools/not-built.txt; --list FILE uses another file, e.g. a private copy when
several people build in one tree; --builddir DIR builds into DIR instead of target/). Repeats until the
build passes. --retry first empties the list (keeping comment lines) so that every file is tried again.
An error in a file that is not a first-commit file (stubs/, new classes) stops it: mend that file.
The last Maven output is in /tmp/fixpoint<builddir with / as _>.log ."""
import re, subprocess, sys, os
repo = subprocess.run(['git', 'rev-parse', '--show-toplevel'], capture_output=True, text=True).stdout.strip()
args = sys.argv[1:]
def opt(name, default):
    return args[args.index(name) + 1] if name in args else default
lst = os.path.abspath(opt('--list', os.path.join(repo, 'tools/not-built.txt')))
bdir = os.path.abspath(opt('--builddir', os.path.join(repo, 'target')))
log = '/tmp/fixpoint' + bdir.replace('/', '_') + '.log'
first = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], cwd=repo, capture_output=True, text=True).stdout.split()[-1]
firstfiles = set(subprocess.run(['git', 'ls-tree', '-r', '--name-only', first], cwd=repo, capture_output=True, text=True).stdout.split('\n'))
if not os.path.exists(lst):
    open(lst, 'w').write('')
def read():
    return [l.rstrip('\n') for l in open(lst)]
def write(head, body):
    open(lst, 'w').write('\n'.join(head + sorted(set(body))) + '\n')
if '--retry' in args:
    write([l for l in read() if l.startswith('#')], [])
pat = re.compile(r'app-src/([^\s:\[\]]+\.(?:kt|java))[:\[]')
for it in range(60):
    cmd = ['mvn', '-o', '-B', 'compile', '-Dbuild.dir=' + bdir, '-Dnot.built=' + lst]
    r = subprocess.run(cmd, cwd=repo, capture_output=True, text=True)
    out = r.stdout + r.stderr
    open(log, 'w').write(out)
    if r.returncode == 0:
        print('build passes after', it, 'rounds;', len([l for l in read() if l.strip() and not l.startswith('#')]), 'files listed'); sys.exit(0)
    bad, foreign = set(), []
    for line in out.splitlines():
        if not (': error:' in line or line.startswith('[ERROR]')): continue
        for m in pat.finditer(line):
            rel = m.group(1)
            p = 'src/main/java/' + rel
            if p in firstfiles: bad.add(p)
            else: foreign.append(line.strip())
    if foreign:
        print('errors in files that are not first-commit files (mend them):'); print('\n'.join(sorted(set(foreign))[:60])); sys.exit(1)
    cur = read()
    new = sorted(bad - set(cur))
    if not new:
        print('build fails but no file to list; see', log); sys.exit(1)
    print('round', it, 'listing', len(new), flush=True)
    write([l for l in cur if l.startswith('#')], [l for l in cur if l.strip() and not l.startswith('#')] + new)
sys.exit(1)
